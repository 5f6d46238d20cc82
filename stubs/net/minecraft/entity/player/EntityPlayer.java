/*
 * Chat sent to a player is logged, not sent.
 */
package net.minecraft.entity.player;

import com.mojang.authlib.GameProfile;
import net.minecraft.command.ICommandSender;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.ChunkCoordinates;
import net.minecraft.util.IChatComponent;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerEvent;

/** Stand-in for Minecraft's EntityPlayer; on the client it is the twin of another online player. */
public class EntityPlayer extends EntityLivingBase implements ICommandSender {
    public final PlayerCapabilities field_71075_bZ = new PlayerCapabilities();
    public final InventoryPlayer field_71071_by = new InventoryPlayer(this);
    private final GameProfile profile;
    private String displayname;

    public EntityPlayer(World world, GameProfile profile) {
        super(world);
        this.profile = profile;
    }

    public GameProfile func_146103_bH() {
        return profile;
    }

    @Override
    public String func_70005_c_() {
        return profile.getName();
    }

    /** Forge: rebuilds the display name through the NameFormat event. */
    public void refreshDisplayName() {
        PlayerEvent.NameFormat event = new PlayerEvent.NameFormat(this, func_70005_c_());
        MinecraftForge.EVENT_BUS.post(event);
        displayname = event.displayname;
    }

    public String getDisplayName() {
        if (displayname == null) refreshDisplayName();
        return displayname;
    }

    public ChunkCoordinates func_82114_b() {
        return new ChunkCoordinates((int) Math.floor(field_70165_t), (int) Math.floor(field_70163_u + 0.5D), (int) Math.floor(field_70161_v));
    }

    public void func_146105_b(IChatComponent component) {
        func_145747_a(component);
    }

    @Override
    public void func_145747_a(IChatComponent component) {
        MinecraftServer.log(func_70005_c_() + (field_70170_p.field_72995_K ? " (client)" : "") + " <- " + component.func_150254_d());
    }

    @Override
    public boolean func_70003_b(int level, String command) {
        // Ops reach level 2 and others level 0 for every command; Minecraft gives ops the server's
        // op level and non-ops only tell, help and me.
        return level <= (MinecraftServer.func_71276_C().func_71203_ab().func_152596_g(profile) ? 2 : 0);
    }
}
