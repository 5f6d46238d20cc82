/*
 * Restarts the server on the same world to check that saved team data brings back the team's
 * colour, members, spawned members, position and damaged center, and that a center is dropped when
 * that data file is gone.
 */
package com.syroren.hbmbasecenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.syroren.hbmbasecenter.entity.basecenter.EntityBaseCenter;
import com.syroren.hbmbasecenter.logic.Team;
import java.io.File;
import java.util.Arrays;
import java.util.HashSet;
import net.minecraft.server.MinecraftServer;
import org.junit.Test;

/** Job 17: teams and base centers survive a restart; a base center whose team is gone is removed. */
public class PersistenceTest extends ModHarness {

    private void restart() throws Exception {
        // The world folder is deleted only before each test, so this restart loads what the stop
        // saved.
        server.stop();
        server = MinecraftServer.start(runDir);
    }

    @Test
    public void teamsAndBaseCentersSurviveARestart() throws Exception {
        // Bob logs in only after the center exists, so only he is recorded as spawned; the
        // explosion stops at the 1500 boundary.
        run("login Alice op", "/team create Red c", "/team addmember Red alice", "/team addmember Red bob", "tp Alice 4 64 4",
                "Alice /team spawncenter Red", "login Bob", "damage Red explosion 600");
        restart();
        Team red = Team.teams.get("Red");
        assertEquals('c', red.colorCode);
        assertEquals(new HashSet<>(Arrays.asList("alice", "bob")), red.memberNames);
        assertEquals(new HashSet<>(Arrays.asList("bob")), red.spawnedMemberNames);
        assertEquals(Arrays.asList(4, 64, 4), Arrays.asList(red.posX, red.posY, red.posZ));
        EntityBaseCenter center = red.baseCenter;
        assertTrue(server.world.field_72996_f.contains(center));
        assertEquals(1500f, center.getBaseCenterHealth(), 0f);
        // After the restart the center takes the hit: 1500 - 900 would be 600, but health stops at
        // the 1000 boundary.
        run("damage Red explosion 900");
        assertEquals(1000f, center.getBaseCenterHealth(), 0f);
    }

    @Test
    public void baseCenterWhoseTeamIsGoneIsRemoved() throws Exception {
        run("login Alice op", "/team create Red c", "Alice /team spawncenter Red");
        server.stop();
        assertTrue(new File(runDir, "world/data/HBMBaseCenter.dat").delete());
        server = MinecraftServer.start(runDir);
        assertLogged("BaseCenter removed at 0.0, 64.0, 0.0");
        assertTrue(server.world.field_72996_f.isEmpty());
    }
}
