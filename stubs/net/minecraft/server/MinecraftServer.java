package net.minecraft.server;

import com.mojang.authlib.GameProfile;
import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.common.Loader;
import cpw.mods.fml.common.event.FMLServerStartingEvent;
import cpw.mods.fml.common.event.FMLServerStoppingEvent;
import cpw.mods.fml.common.gameevent.PlayerEvent;
import cpw.mods.fml.common.gameevent.TickEvent;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import net.minecraft.client.Minecraft;
import net.minecraft.command.CommandHandler;
import net.minecraft.command.ICommandSender;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.server.management.ServerConfigurationManager;
import net.minecraft.util.ChatComponentText;
import net.minecraft.util.IChatComponent;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.world.WorldEvent;

/**
 * Stand-in for Minecraft's dedicated server, with one world in the run folder. It is also the
 * console's command sender. Everything the mod sends or changes is logged through log.
 */
public class MinecraftServer implements ICommandSender {
    public static final List<String> messages = new ArrayList<>();
    public static boolean echo = true;
    public static boolean dedicated = true;
    private static MinecraftServer instance;
    public final ServerConfigurationManager configManager = new ServerConfigurationManager();
    public final CommandHandler commandManager = new CommandHandler();
    public final World world;

    private MinecraftServer(File runDir) {
        world = new World(false, new File(runDir, "world"));
    }

    public static void log(String message) {
        messages.add(message);
        if (echo) System.out.println(message);
    }

    public static MinecraftServer func_71276_C() {
        return instance;
    }

    public ServerConfigurationManager func_71203_ab() {
        return configManager;
    }

    /** The overworld. */
    public World func_130014_f_() {
        return world;
    }

    public boolean func_71262_S() {
        return dedicated;
    }

    /** Loads the world (its saved data, then its entities) and fires server starting. */
    public static MinecraftServer start(File runDir) throws Exception {
        instance = new MinecraftServer(runDir);
        MinecraftForge.EVENT_BUS.post(new WorldEvent.Load(instance.world));
        instance.world.loadEntities();
        Loader.fire(new FMLServerStartingEvent(instance));
        return instance;
    }

    /** As Minecraft stops: fires server stopping, logs every player out, then saves the world. */
    public void stop() throws Exception {
        Loader.fire(new FMLServerStoppingEvent());
        for (EntityPlayerMP player : new ArrayList<>(configManager.field_72404_b))
            logout(player);
        world.save();
    }

    public EntityPlayerMP login(String name, boolean op) {
        if (op) configManager.ops.add(name.toLowerCase());
        EntityPlayerMP player = new EntityPlayerMP(world, new GameProfile(UUID.nameUUIDFromBytes(name.getBytes(StandardCharsets.UTF_8)), name));
        player.func_70107_b(0, 64, 0);
        configManager.field_72404_b.add(player);
        world.func_72838_d(player);
        Minecraft.func_71410_x().join(player);
        FMLCommonHandler.instance().bus().post(new PlayerEvent.PlayerLoggedInEvent(player));
        return player;
    }

    public void logout(EntityPlayerMP player) {
        if (!configManager.field_72404_b.contains(player)) return;
        FMLCommonHandler.instance().bus().post(new PlayerEvent.PlayerLoggedOutEvent(player));
        configManager.field_72404_b.remove(player);
        world.func_72900_e(player);
        Minecraft.func_71410_x().leave(player);
        log(player.func_70005_c_() + " left the game");
    }

    /**
     * As Minecraft respawns a player: a new player object, with the old one's profile, network
     * handler and entity id, takes its place in the player list and the world at the spawn point.
     */
    public void respawn(EntityPlayerMP old) {
        configManager.field_72404_b.remove(old);
        world.func_72900_e(old);
        EntityPlayerMP player = new EntityPlayerMP(world, old.func_146103_bH());
        player.field_71135_a = old.field_71135_a;
        player.field_71135_a.field_147369_b = player;
        player.func_145769_d(old.func_145782_y());
        player.func_70107_b(0, 64, 0);
        world.func_72838_d(player);
        configManager.field_72404_b.add(player);
        FMLCommonHandler.instance().bus().post(new PlayerEvent.PlayerRespawnEvent(player));
    }

    /** A line a player sent: a command, or chat to everyone under the display name. */
    public void chat(EntityPlayerMP player, String message) {
        if (message.startsWith("/")) commandManager.func_71556_a(player, message);
        else configManager.func_148539_a(new ChatComponentText("<" + player.getDisplayName() + "> " + message));
    }

    public void tick() {
        FMLCommonHandler.instance().bus().post(new TickEvent.ServerTickEvent(TickEvent.Phase.START));
        world.func_72939_s();
        FMLCommonHandler.instance().bus().post(new TickEvent.ServerTickEvent(TickEvent.Phase.END));
    }

    @Override
    public String func_70005_c_() {
        return "Server";
    }

    @Override
    public void func_145747_a(IChatComponent component) {
        log("console <- " + component.func_150254_d());
    }

    @Override
    public boolean func_70003_b(int level, String command) {
        return level <= 2;
    }
}
