/*
 * Tests team chat with Red holding alice, bob and erin, who never logs in, Blue holding carol, and
 * Dan on no team: messages reach only online members of the sender's team, and the toggle turns
 * plain chat into team chat until switched off.
 */
package com.syroren.hbmbasecenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.syroren.hbmbasecenter.commands.client.TeamChatToggle;
import org.junit.Before;
import org.junit.Test;

/** Jobs 8 and 9: team chat, and the client's toggle that turns plain chat into team chat. */
public class TeamChatTest extends ModHarness {
    private static final String hiFromBob = "\u00a7c\u00a7l[TEAM CHAT] \u00a7r<Bob> hi there";

    @Before
    public void teams() {
        run("login Alice", "login Bob", "login Carol", "login Dan", "/team create Red c", "/team create Blue 9",
                "/team addmember Red alice", "/team addmember Red bob", "/team addmember Red erin", "/team addmember Blue carol");
    }

    @Test
    public void teamChatReachesOnlineMembersOnly() {
        // An empty message and one made only of formatting codes both count as no message; Dan
        // gets an error for having no team.
        run("Bob /teamchat hi there", "Bob /teamchat", "Bob /teamchat \u00a7 \u00a7", "Dan /teamchat hi");
        assertLogged("Alice <- " + hiFromBob, "Bob <- " + hiFromBob, "Dan <- \u00a7cYou are not in a team!");
        assertEquals(2, count("Bob <- \u00a7cNo message to send!"));
        assertFalse(logged("Carol <- " + hiFromBob));
        // Only the formatting sign is stripped, so the code letter stays in the text.
        run("Bob /teamchat \u00a74red");
        assertLogged("Alice <- \u00a7c\u00a7l[TEAM CHAT] \u00a7r<Bob> 4red");
    }

    @Test
    public void toggledChatGoesToTheTeamUntilToggledOff() {
        // A wrong word or an extra argument prints usage and leaves the toggle on.
        run("Alice /toggleteamchat on", "Alice say hi", "Alice /toggleteamchat maybe", "Alice /toggleteamchat on off");
        assertLogged("Bob <- \u00a7c\u00a7l[TEAM CHAT] \u00a7r<Alice> hi");
        assertFalse(logged("[all] <\u00a7cAlice> hi") || logged("Carol <- \u00a7c\u00a7l[TEAM CHAT] \u00a7r<Alice> hi"));
        assertEquals(2, count("Alice (client) <- \u00a7cUsage: /toggleteamchat <on|off>"));
        assertTrue(TeamChatToggle.toggle);
        // A command line passes through unchanged even when toggled; a bare toggle turns it off,
        // and plain chat goes to everyone again.
        run("Alice /team list", "Alice /toggleteamchat", "Alice say yo");
        assertLogged("Alice <- \u00a7cYou do not have permission to use this command.", "Alice (client) <- \u00a7aTeam chat is now \u00a74off\u00a7a!",
                "[all] <\u00a7cAlice> yo");
    }
}
