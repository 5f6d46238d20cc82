/*
 * Base of every test class: the first test to run loads the mod once, as client, and keeps the
 * config file that load writes as the default text. Before each test it rewrites and reloads that
 * config, deletes the saved world, turns the team chat toggle off and starts a dedicated server
 * with an empty message log; tests then drive the server with console lines and check that log.
 */
package com.syroren.hbmbasecenter;

import static org.junit.Assert.assertTrue;

import com.syroren.hbmbasecenter.commands.client.TeamChatToggle;
import com.syroren.hbmbasecenter.logic.Config;
import cpw.mods.fml.common.Loader;
import cpw.mods.fml.relauncher.Side;
import example.Console;
import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Comparator;
import java.util.stream.Stream;
import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.server.MinecraftServer;
import org.junit.After;
import org.junit.Before;

/** Loads the mod once as the console does, and runs a fresh server around each test; Alice is the client's player. */
public abstract class ModHarness {
    protected static final File runDir = new File("test-run");
    protected static final File configFile = new File(runDir, "config/hbmbasecenter.cfg");
    /**
     * Config text exactly as the first load wrote it; configure appends overrides to a copy, so
     * settings never carry over between tests.
     */
    private static String defaults;
    protected MinecraftServer server;

    @Before
    public void startServer() throws Exception {
        // Static state lives on across test classes in one run, so the mod is loaded only by the
        // first test.
        if (MainRegistry.instance == null) {
            MinecraftServer.echo = false;
            Minecraft.func_71410_x().clientName = "Alice";
            // Removing the old file makes the load write fresh defaults.
            configFile.delete();
            Loader.load(new File("classes"), Side.CLIENT, runDir);
            defaults = new String(Files.readAllBytes(configFile.toPath()), StandardCharsets.UTF_8);
        }
        configure();
        deleteWorld();
        TeamChatToggle.toggle = false;
        MinecraftServer.dedicated = true;
        server = MinecraftServer.start(runDir);
        MinecraftServer.messages.clear();
    }

    @After
    public void stopServer() throws Exception {
        server.stop();
    }

    protected static void deleteWorld() throws IOException {
        File world = new File(runDir, "world");
        if (!world.exists()) return;
        try (Stream<java.nio.file.Path> paths = Files.walk(world.toPath())) {
            // Reverse order puts the deepest paths first, so files go before the folders holding
            // them, which must be empty to delete.
            paths.sorted(Comparator.reverseOrder()).forEach(path -> path.toFile().delete());
        }
    }

    /** Writes the default config file with "Category:T:name=value" lines after it, and loads it as pre-init does. */
    protected static void configure(String... lines) throws IOException {
        // Each line must contain a colon. For example "BaseCenter:I:maxHealth=500" appends the
        // block "BaseCenter {", "I:maxHealth=500", "}" after the defaults.
        StringBuilder text = new StringBuilder(defaults);
        for (String line : lines)
            text.append(line, 0, line.indexOf(':')).append(" {\n").append(line.substring(line.indexOf(':') + 1)).append("\n}\n");
        configFile.getParentFile().mkdirs();
        Files.write(configFile.toPath(), text.toString().getBytes(StandardCharsets.UTF_8));
        Config.loadConfig(configFile);
    }

    protected void run(String... lines) {
        for (String line : lines) Console.run(server, line);
    }

    protected EntityPlayerMP player(String name) {
        return server.func_71203_ab().func_152612_a(name);
    }

    protected static EntityPlayer twin(String name) {
        return Minecraft.func_71410_x().twin(name);
    }

    protected static boolean logged(String line) {
        return MinecraftServer.messages.contains(line);
    }

    protected static long count(String line) {
        return MinecraftServer.messages.stream().filter(line::equals).count();
    }

    protected static void assertLogged(String... lines) {
        for (String line : lines) assertTrue("not logged: " + line + "\nlog: " + MinecraftServer.messages, logged(line));
    }
}
