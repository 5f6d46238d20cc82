package net.minecraft.entity.player;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.server.MinecraftServer;

/** Stand-in for Minecraft's InventoryPlayer: item names, dropped on the ground all at once. */
public class InventoryPlayer {
    public final List<String> items = new ArrayList<>();
    private final EntityPlayer player;

    public InventoryPlayer(EntityPlayer player) {
        this.player = player;
    }

    public void func_70436_m() {
        for (String item : items)
            MinecraftServer.log(player.func_70005_c_() + " dropped " + item);
        items.clear();
    }
}
