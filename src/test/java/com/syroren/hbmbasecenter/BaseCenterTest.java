/*
 * Tests the base center's health and side effects through harness console lines, each test
 * starting with teams Red and Blue and a Red center at 0, 64, 0 with 2000 health. With the default
 * settings health falls in stages 500 apart: a hit that crosses a boundary stops there and starts
 * 600 ticks of immunity, during which only some damage types get through.
 */
package com.syroren.hbmbasecenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.syroren.hbmbasecenter.entity.basecenter.EntityBaseCenter;
import com.syroren.hbmbasecenter.logic.CombatLogger;
import com.syroren.hbmbasecenter.logic.Team;
import net.minecraft.util.DamageSource;
import org.junit.Before;
import org.junit.Test;

/** Jobs 10 to 12: damage to a base center, its destruction, protection and radiation. */
public class BaseCenterTest extends ModHarness {
    private EntityBaseCenter center;

    @Before
    public void baseCenter() {
        run("login Alice op", "login Bob", "login Carol", "/team create Red c", "/team create Blue 9", "/team addmember Red alice",
                "/team addmember Red bob", "/team addmember Blue carol", "Alice /team spawncenter Red");
        center = Team.teams.get("Red").baseCenter;
    }

    @Test
    public void allowedTypesImmunityStagesAndTimer() {
        // Fall damage is not an allowed type and a zero hit changes nothing, so health stays 2000.
        run("damage Red fall 100", "damage Red physical 0");
        assertEquals(2000f, center.getBaseCenterHealth(), 0f);
        // 1900 - 1000 would give 900, but the explosion stops at the 1500 boundary and starts
        // immunity; both counted hits play the damage sound.
        run("damage Red physical 100", "damage Red explosion.player 1000");
        assertEquals(1500f, center.getBaseCenterHealth(), 0f);
        assertTrue(center.getImmunity());
        assertEquals(2, count("sound hbmbasecenter:basecenter_damage at 0.0, 64.0, 0.0"));
        // During immunity the arrow is ignored while the nuclear blast still lands, 1500 - 100 =
        // 1400; immunity holds through tick 599 and ends at tick 600.
        run("damage Red arrow 100", "damage Red nuclearBlast 100", "tick 599");
        assertEquals(1400f, center.getBaseCenterHealth(), 0f);
        assertTrue(center.getImmunity());
        run("tick 1");
        assertFalse(center.getImmunity());
        // 1400 - 900 would give 500, but the hit stops at the next boundary, 1000.
        run("damage Red arrow 900");
        assertEquals(1000f, center.getBaseCenterHealth(), 0f);
    }

    @Test
    public void hitAfterBypassPastAStageDoesNotHeal() {
        // The blast goes from 2000 to 800, past two boundaries at once; 600 ticks later a 10-point
        // arrow neither lowers health nor lifts it back to a boundary, and only starts immunity
        // again.
        run("damage Red nuclearBlast 1200", "tick 600", "damage Red arrow 10");
        assertEquals(800f, center.getBaseCenterHealth(), 0f);
        assertTrue(center.getImmunity());
    }

    @Test
    public void ownTeamRefusedMeleeReflectedAndAttackerMarked() {
        // A member's melee on his own team's center does no damage and puts no one in combat.
        run("respawn Bob", "hit Bob Red 10");
        assertEquals(2000f, center.getBaseCenterHealth(), 0f);
        assertFalse(CombatLogger.isPlayerInCombat(player("Bob")));
        // An enemy's 10-point hit lands and half of it comes back: Carol drops from 20 to 15 and
        // is marked in combat.
        run("hit Carol Red 10");
        assertEquals(1990f, center.getBaseCenterHealth(), 0f);
        assertEquals(15f, player("Carol").func_110143_aJ(), 0f);
        assertLogged("Carol <- \u00a7cYou are now \u00a7lin combat\u00a7r\u00a7c for 30 seconds!");
        run("login Dan");
        player("Dan").field_71075_bZ.field_75098_d = true;
        // With that capability flag set, Dan's hit reflects nothing and marks no one; Carol's
        // 40-point hit reflects 20, more than her 15 left, so she dies.
        run("hit Dan Red 10", "hit Carol Red 40");
        assertEquals(20f, player("Dan").func_110143_aJ(), 0f);
        assertFalse(CombatLogger.isPlayerInCombat(player("Dan")));
        assertLogged("[all] Carol died after meleeing a BaseCenter too much.");
    }

    @Test
    public void destructionBroadcastsBurnsCollapsesDespawnsAndKicks() throws Exception {
        // With kicking on, Bob is kicked when the center is destroyed, while Alice, an op, is not.
        configure("Teams:B:kickTeamMembersOnBaseCenterDeath=true");
        run("damage Red nuclearBlast 5000");
        center.func_70097_a(new DamageSource("nuclearBlast"), 5000);
        assertLogged("[all] \u00a7cTeam \u00a7cRed\u00a7r\u00a7c's BaseCenter has been \u00a7ldestroyed!", "BaseCenter is on fire for 10 s",
                "sound hbmbasecenter:basecenter_collapse at 0.0, 64.0, 0.0");
        assertEquals(1, count("BaseCenter is on fire for 10 s"));
        assertNull(Team.teams.get("Red").baseCenter);
        // The wreck stays in the world for 600 ticks after destruction, though the team already
        // has no center.
        run("tick 599");
        assertTrue(server.world.field_72996_f.contains(center));
        run("tick 1");
        assertFalse(server.world.field_72996_f.contains(center));
        assertLogged("Bob was kicked: Your team's BaseCenter has been destroyed!");
        assertFalse(logged("Alice was kicked: Your team's BaseCenter has been destroyed!"));
    }

    @Test
    public void oneImmunityStageGivesNone() throws Exception {
        // The stage count is raised to its minimum of one, so there is no boundary: 1900 damage
        // takes a newly spawned center to 100 without immunity.
        configure("BaseCenter:I:immunityStages=0");
        run("Alice /team spawncenter Red", "damage Red physical 1900");
        center = Team.teams.get("Red").baseCenter;
        assertEquals(100f, center.getBaseCenterHealth(), 0f);
        assertFalse(center.getImmunity());
    }

    @Test
    public void nothingIsPlacedOrPushedIntoABaseCenter() {
        // The center's box spans 1.5 blocks each side of x 0 and z 0 and 3 blocks up from y 64, so
        // a block at x 1 overlaps it and one at x 2 does not; the downward piston at y 67 would
        // extend into y 66, inside the box.
        run("place Carol 1 64 1", "place Carol 2 64 0", "place Carol 0 64 3", "place Carol 0 64 2",
                "piston 0 64 4 2", "piston 0 64 5 2", "piston 0 67 0 0");
        assertLogged("block at 1, 64, 1 refused", "block at 2, 64, 0 placed", "piston at 0, 64, 4 side 2 can't extend",
                "piston at 0, 64, 5 side 2 extends", "piston at 0, 67, 0 side 0 can't extend");
    }

    @Test
    public void baseCenterIsRadiationImmuneAndKeepsNoRadiation() {
        // The center stays immune and keeps zero in every radiation value, while a player keeps
        // the 5 given.
        run("rad Red 5", "rad Carol 5");
        assertLogged("Red: rad immune true, rad 0.0, buffer 0.0, env 0.0, digamma 0.0", "Carol: rad immune false, rad 5.0, buffer 5.0, env 5.0, digamma 5.0");
    }
}
