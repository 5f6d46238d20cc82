/*
 * Tests the team command from the console and from players: usage and errors, name and colour
 * checks, member handling with the colours shown on server and client, spawning and deleting the
 * center, tab completion, and the colour code lookups.
 */
package com.syroren.hbmbasecenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.syroren.hbmbasecenter.list.ColorCodes;
import com.syroren.hbmbasecenter.logic.Team;
import java.util.Arrays;
import org.junit.Test;

/** Jobs 3 to 7: the /team subcommands, their errors, member colours and completion. */
public class TeamCommandsTest extends ModHarness {
    private static final String usage = "/team [help|create|delete|rename|list|setcolor|spawncenter|deletecenter|addmember|removemember|resetspawns|info]";

    @Test
    public void helpListInfoAndUsageErrors() {
        // Help prints usage as a success, while no argument and an unknown one each print it as an
        // error, counted twice below.
        run("/team help", "/team", "/team BOGUS", "/team rename Red", "/team info Nope", "/team create Red c", "/team list", "/team info Red");
        assertLogged("console <- \u00a7a\u00a7aUsage: \u00a7a" + usage, "console <- \u00a7c\u00a7cUsage: \u00a7c" + usage,
                "console <- \u00a7c\u00a7cUsage: /team rename <teamName> <newName>", "console <- \u00a7c\u00a7cTeam with name 'Nope' does not exist!",
                "console <- \u00a7fTeam list (1):", "console <- Name: \u00a7cRed\u00a7r, Position: \u00a7cNot set!\u00a7r, Members: 0",
                "console <- \u00a7fTeam name: Red", "console <- \u00a7fColor code: \u00a7cc", "console <- \u00a7fPosition: \u00a7cNo position set!",
                "console <- \u00a7fHas BaseCenter: \u00a74\u2718", "console <- \u00a7fMembers (0): ");
        assertEquals(2, count("console <- \u00a7c\u00a7cUsage: \u00a7c" + usage));
    }

    @Test
    public void createRenameSetcolorDeleteCheckNamesAndColours() {
        // A duplicate name, the bad colours z and x, and the empty name left by the double space
        // are refused; renaming onto an existing name fails, and Red cannot be deleted after
        // becoming Blue.
        run("/team create Red c", "/team create Red a", "/team create Blue z", "/team create  a", "/team rename Red Blue", "/team rename Blue Blue",
                "/team setcolor Blue x", "/team setcolor Blue 9", "/team delete Red", "/team delete Blue");
        assertLogged("console <- \u00a7c\u00a7aCreated team '\u00a7r\u00a7cRed\u00a7r\u00a7a'!", "console <- \u00a7c\u00a7cA team with name 'Red' already exists!",
                "console <- \u00a7c\u00a7cInvalid color code!", "console <- \u00a7c\u00a7cInvalid team name!",
                "console <- \u00a7c\u00a7aRenamed team '\u00a7r\u00a7cRed\u00a7r\u00a7a' to '\u00a7r\u00a7cBlue\u00a7r\u00a7a'!",
                "console <- \u00a7c\u00a7cA team with name 'Blue' already exists!", "console <- \u00a7c\u00a7aNew team color: '\u00a7r\u00a79Blue\u00a7r\u00a7a'",
                "console <- \u00a7c\u00a7cTeam with name 'Red' does not exist!", "console <- \u00a7c\u00a7aDeleted team '\u00a7r\u00a79Blue\u00a7r\u00a7a'!");
        assertEquals(2, count("console <- \u00a7c\u00a7cInvalid color code!"));
        assertTrue(Team.teams.isEmpty());
    }

    @Test
    public void membersTakeTheTeamColourOnServerAndClient() {
        // The name is stored in lower case, so adding BOB and then bob finds him already in the
        // team.
        run("login Alice", "login Bob", "/team create Red c", "/team addmember Red BOB", "/team addmember Red bob");
        assertEquals("\u00a7cBob", player("Bob").getDisplayName());
        assertEquals("\u00a7cBob", twin("Bob").getDisplayName());
        assertLogged("console <- \u00a7c\u00a7cUsername '\u00a7fbob\u00a7c' is already in team '\u00a7r\u00a7cRed\u00a7r\u00a7c'!");
        run("/team setcolor Red a");
        assertEquals("\u00a7aBob", twin("Bob").getDisplayName());
        // Adding him to Blue takes him out of Red and gives him Blue's colour.
        run("/team create Blue 9", "/team addmember Blue bob");
        assertFalse(Team.teams.get("Red").memberNames.contains("bob"));
        assertEquals("\u00a79Bob", player("Bob").getDisplayName());
        // The first removal takes his colour away; the second fails, since he is no longer a
        // member.
        run("/team removemember Blue bob", "/team removemember Blue bob");
        assertEquals("Bob", player("Bob").getDisplayName());
        assertEquals("Bob", twin("Bob").getDisplayName());
        assertLogged("console <- \u00a7c\u00a7cUsername '\u00a7fbob\u00a7c' is not in team '\u00a7r\u00a79Blue\u00a7r\u00a7c'!");
    }

    @Test
    public void spawnAndDeleteCenterAndResetSpawns() {
        // The center is placed at the player's block, so 10.7 and -5.2 round down to 10 and -6;
        // from the console, with no player, spawncenter is refused.
        run("login Alice op", "/team create Red c", "/team addmember Red bob", "tp Alice 10.7 64 -5.2", "Alice /team spawncenter Red", "/team spawncenter Red");
        Team red = Team.teams.get("Red");
        assertLogged("Alice <- \u00a7c\u00a7aSpawned team '\u00a7r\u00a7cRed\u00a7r\u00a7a' BaseCenter at 10, 64, -6!",
                "console <- \u00a7cYou must specify which player you wish to perform this action on.");
        assertTrue(server.world.field_72996_f.contains(red.baseCenter));
        assertEquals(Arrays.asList(10, 64, -6), Arrays.asList(red.posX, red.posY, red.posZ));
        run("login Bob", "/team resetspawns Red");
        assertTrue(red.spawnedMemberNames.isEmpty());
        // After deleting the center and one tick only Alice and Bob are left in the world; the
        // second delete finds no center.
        run("/team deletecenter Red", "tick 1", "/team deletecenter Red", "/team info Red");
        assertEquals(2, server.world.field_72996_f.size());
        assertLogged("console <- \u00a7c\u00a7aDeleted team '\u00a7r\u00a7cRed\u00a7r\u00a7a' BaseCenter!",
                "console <- \u00a7c\u00a7c Team '\u00a7r\u00a7cRed\u00a7r\u00a7c' has no BaseCenter!", "console <- \u00a7fHas BaseCenter: \u00a74\u2718");
    }

    @Test
    public void tabCompletesSubcommandsOnly() {
        run("login Alice op");
        // Subcommand prefixes match without regard to case; a later argument gets no completion at
        // all.
        assertEquals(Arrays.asList("create"), server.commandManager.func_71558_b(player("Alice"), "team c"));
        assertEquals(Arrays.asList("rename", "removemember", "resetspawns"), server.commandManager.func_71558_b(player("Alice"), "team RE"));
        assertNull(server.commandManager.func_71558_b(player("Alice"), "team info R"));
    }

    @Test
    public void colorCodeLookups() {
        // The string lookup trims spaces, but only a single lower-case code is found; '4' has a
        // red component of 170 out of 255.
        assertEquals("Green", ColorCodes.getColorCode(" a ").name);
        assertNull(ColorCodes.getColorCode('A'));
        assertNull(ColorCodes.getColorCode("ab"));
        assertNull(ColorCodes.getColorCode(""));
        assertEquals(170 / 255f, ColorCodes.getColorCode('4').colorR, 0f);
    }
}
