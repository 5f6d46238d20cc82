/*
 * Tests player rules with Red holding alice and bob, Blue holding carol, and Dan and Eve on no
 * team: teammates cannot hurt each other, other hits mark both sides in combat for 600 ticks,
 * logging out in combat is punished, logins can be refused, newcomers are moved near their base,
 * and the client keeps the server's max health and name colours only while connected.
 */
package com.syroren.hbmbasecenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.syroren.hbmbasecenter.logic.CombatLogger;
import com.syroren.hbmbasecenter.logic.Config;
import com.syroren.hbmbasecenter.logic.PlayerTeleporterQueue;
import com.syroren.hbmbasecenter.packet.PacketDispatcher;
import com.syroren.hbmbasecenter.packet.toclient.ConfigSync;
import com.syroren.hbmbasecenter.packet.toclient.UsernameColorCode;
import com.syroren.hbmbasecenter.proxy.ClientProxy;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.ChunkCoordinates;
import org.junit.Test;

/** Jobs 13 to 16: PvP and combat, combat logging, logging in, and the client's synced state. */
public class PlayerTest extends ModHarness {
    private static final String inCombat = " <- \u00a7cYou are now \u00a7lin combat\u00a7r\u00a7c for 30 seconds!";
    private static final String outOfCombat = " <- \u00a7aYou are now \u00a7lout of combat!";

    private void teams() {
        run("login Alice", "login Bob", "login Carol", "login Dan", "login Eve", "/team create Red c", "/team create Blue 9",
                "/team addmember Red alice", "/team addmember Red bob", "/team addmember Blue carol");
    }

    private boolean inCombat(String name) {
        return CombatLogger.isPlayerInCombat(player(name));
    }

    @Test
    public void teammatesCantHurtEachOtherAndOtherPvpMarksBoth() {
        teams();
        // Alice and Bob share a team, so that hit does nothing; Dan and Eve have no team, so
        // theirs counts like a hit across teams.
        run("hit Alice Bob 5", "hit Dan Eve 5", "hit Carol Alice 5");
        assertEquals(20f, player("Bob").func_110143_aJ(), 0f);
        assertFalse(logged("Bob" + inCombat));
        assertEquals(15f, player("Eve").func_110143_aJ(), 0f);
        assertLogged("Dan" + inCombat, "Eve" + inCombat, "Alice" + inCombat, "Carol" + inCombat);
        // Dan's second hit at tick 300 restarts Eve's timer, so 599 ticks after the first hits
        // both are still marked; at tick 600 Carol leaves combat but Eve does not.
        run("tick 300", "hit Dan Eve 1", "tick 299");
        assertTrue(inCombat("Carol") && inCombat("Eve"));
        run("tick 1");
        assertLogged("Carol" + outOfCombat);
        assertTrue(inCombat("Eve"));
        // Eve has 14 health left after hits of 5 and 1, so this hit kills her, and dying ends
        // combat.
        run("hit Dan Eve 14");
        assertLogged("[all] Eve died at the hands of Dan", "Eve" + outOfCombat);
        assertFalse(inCombat("Eve"));
    }

    @Test
    public void loggingOutInCombatDropsTheInventoryAndKills() {
        teams();
        // Bob is in combat when he logs out, so his iron sword drops and everyone is told; Dan was
        // never hit and keeps his.
        run("hit Carol Bob 1", "logout Bob", "logout Dan");
        assertLogged("Bob dropped iron sword", "[all] Bob combat logged!");
        assertFalse(logged("Dan dropped iron sword"));
        // With that capability flag set, logging out in combat drops nothing.
        player("Carol").field_71075_bZ.field_75098_d = true;
        run("logout Carol");
        assertFalse(logged("Carol dropped iron sword"));
    }

    @Test
    public void combatLogDisabledMarksNoOne() throws Exception {
        configure("Teams:B:combatLogEnabled=false");
        teams();
        run("hit Carol Bob 1", "logout Bob");
        assertFalse(logged("Carol" + inCombat) || logged("Bob dropped iron sword"));
    }

    @Test
    public void loginKicksWithoutTeamOrBaseCenterExceptOpsAndSingleplayer() throws Exception {
        configure("Teams:B:preventNoTeamJoins=true", "Teams:B:kickTeamMembersOnBaseCenterDeath=true");
        // With both options on, a player with no team or whose team has no center is refused; an
        // op gets in without a team.
        run("/team create Red c", "/team addmember Red bob", "login Dan", "login Bob", "login Eve op");
        assertLogged("Dan was kicked: You are not in a team!", "Bob was kicked: Your team has no BaseCenter!");
        assertFalse(logged("Eve was kicked: You are not in a team!"));
        assertNull(player("Dan"));
        run("tp Eve 9 70 9", "Eve /team spawncenter Red", "login Bob");
        assertTrue(player("Bob") != null);
        // Outside a dedicated server no one is refused, and no config sync is sent at any point in
        // this test.
        MinecraftServer.dedicated = false;
        run("login Dan", "login Alice");
        assertTrue(player("Dan") != null && player("Alice") != null);
        assertEquals(0, count("client <- hbmbasecenter:ConfigSync"));
    }

    @Test
    public void firstLoginAndRespawnTeleportNearTheBaseAndColoursReachTheNewcomer() {
        // Bob's first login after the center exists welcomes him and puts him one block above it
        // at once; 20 ticks later he is moved to a point on the ground near the base.
        run("login Bob op", "/team create Red c", "/team addmember Red bob", "Bob /team spawncenter Red", "logout Bob", "login Bob", "tick 1");
        assertLogged("Bob <- Welcome, Bob! You are on team \u00a7cRed\u00a7r.", "Bob teleported to 0.0, 65.0, 0.0");
        run("tick 19");
        assertEquals(65.0, player("Bob").field_70163_u, 0);
        run("tick 1");
        assertNearBase(player("Bob"));
        // The second login teleports nothing, but the respawn does the same again, giving the
        // second teleport to 0, 65, 0.
        run("logout Bob", "login Bob", "respawn Bob", "tick 21");
        assertEquals(2, count("Bob teleported to 0.0, 65.0, 0.0"));
        assertNearBase(player("Bob"));
        assertEquals("\u00a7cBob", player("Bob").getDisplayName());
        run("/team setcolor Red a");
        assertEquals("\u00a7aBob", player("Bob").getDisplayName());
        run("login Alice");
        assertEquals("a", ClientProxy.usernameColorCodes.get("bob"));
        assertEquals("\u00a7aBob", twin("Bob").getDisplayName());
        assertLogged("client <- hbmbasecenter:ConfigSync");
        // Even with a delay of 0 the move waits: after one tick Alice is still at y 64, after two
        // she is at y 70.
        PlayerTeleporterQueue.queuePlayer(player("Alice"), new ChunkCoordinates(5, 70, 5), 0);
        run("tick 1");
        assertEquals(64.0, player("Alice").field_70163_u, 0);
        run("tick 1");
        assertEquals(70.0, player("Alice").field_70163_u, 0);
    }

    private static void assertNearBase(EntityPlayerMP player) {
        assertEquals(64.0, player.field_70163_u, 0);
        // The horizontal distance from the center at 0, 0 must be within one block of the
        // configured respawn distance.
        assertEquals(Config.randomRespawnDistance, Math.hypot(player.field_70165_t, player.field_70161_v), 1);
    }

    @Test
    public void clientAppliesServerMaxHealthAndForgetsItAndColoursOnDisconnect() {
        run("login Alice", "login Bob", "/team create Red c", "/team addmember Red bob");
        // Alice is the client's player, so packets sent to her reach the client's handlers.
        PacketDispatcher.wrapper.sendTo(new ConfigSync(777), player("Alice"));
        assertEquals(777, Config.baseCenterMaxHealth);
        // Names are stored in lower case, even outside ASCII, and a packet with no colour removes
        // the name.
        PacketDispatcher.wrapper.sendTo(new UsernameColorCode("Z\u00fcrich", 'e'), player("Alice"));
        assertEquals("e", ClientProxy.usernameColorCodes.get("z\u00fcrich"));
        PacketDispatcher.wrapper.sendTo(new UsernameColorCode("Z\u00fcrich"), player("Alice"));
        assertFalse(ClientProxy.usernameColorCodes.containsKey("z\u00fcrich"));
        // Disconnecting restores the default 2000 and clears every stored colour.
        run("logout Alice");
        assertEquals(2000, Config.baseCenterMaxHealth);
        assertTrue(ClientProxy.usernameColorCodes.isEmpty());
    }
}
