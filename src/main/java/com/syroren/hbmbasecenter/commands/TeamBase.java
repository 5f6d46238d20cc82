/*
 * Implements an operator-only '/team' command that creates, changes and inspects entries in the
 * shared static Team.teams map. func_71515_b lowercases the first argument and asks
 * getSubcommandUsage for its argument pattern. Subcommands that have a pattern and at least one
 * more argument reach the main switch, while help and list, which have no pattern, take a separate
 * branch. Each branch overwrites a default red usage reply with a green result or a red error, and
 * one send at the end delivers it. The exceptions are info and list, which send several lines
 * themselves and return early.
 */
package com.syroren.hbmbasecenter.commands;

import com.syroren.hbmbasecenter.list.ColorCodes;
import com.syroren.hbmbasecenter.logic.Team;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.minecraft.command.CommandBase;
import net.minecraft.command.ICommandSender;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.util.ChatComponentText;
import net.minecraft.util.ChatStyle;
import net.minecraft.util.ChunkCoordinates;
import net.minecraft.util.EnumChatFormatting;

public class TeamBase extends CommandBase {

    /**
     * Both names make getSubcommandUsage return null, which is how func_71515_b routes them to its
     * second branch instead of the team-name switch.
     */
    protected static final List<String> noArgCommands = Arrays.asList("list", "help");
    /**
     * The order here sets the order of subcommands in the usage string and in first-argument
     * completions.
     */
    protected static final List<String> commands = Arrays.asList(
            "help",
            "create",
            "delete",
            "rename",
            "list",
            "setcolor",
            "spawncenter",
            "deletecenter",
            "addmember",
            "removemember",
            "resetspawns",
            "info"
    );
    /**
     * This must stay below commands, because static fields initialize top to bottom and moving it
     * above would make concatenateCommands read a null list.
     */
    protected static final String commandsList = concatenateCommands("|"); // all subcommands joined for the usage string

    /**
     * Puts the separator only between entries, so ["help", "create"] with "|" gives "help|create",
     * with no leading or trailing separator.
     */
    private static String concatenateCommands(String separator){
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < commands.size(); i++){
            builder.append(i > 0 ? separator : "").append(commands.get(i));
        }
        return builder.toString();
    }

    @Override
    public String func_71517_b(){
        return "team";
    }

    @Override
    public String func_71518_a(ICommandSender sender){
        // The same string is reused by func_71515_b as the default red reply and as the green help
        // reply.
        return "/team [" + commandsList + "]"; // sneaky way to list the commands
    }

    @Override
    public List func_71516_a(ICommandSender sender, String[] args) {
        // Completions are offered only while the first argument is being typed; any later position
        // returns null instead of a list.
        if (args.length == 1)
            return func_71531_a(args, commands);
        return null;
    }

    /**
     * Matching is case-sensitive, so callers must pass the lowercased name. It returns null both
     * for unknown names and for help and list, and func_71515_b relies on that null to tell them
     * apart.
     */
    public String getSubcommandUsage(String subcommand){ // just returns the arguments for the requested subcommand
        //noinspection SwitchIntDef
        switch (subcommand) {
            case "resetspawns":
            case "delete":
            case "spawncenter":
            case "deletecenter":
            case "info":
                return "<teamName>";
            case "addmember":
            case "removemember":
                return "<teamName> <username>";
            case "rename":
                return "<teamName> <newName>";
            case "create":
            case "setcolor":
                return "<teamName> <colorCode>";
            default:
                return null;
        }
    }

    protected static ArrayList<String> compileTeamList(){ // list that displays brief info about all teams
        ArrayList<String> teamList = new ArrayList<>();
        teamList.ensureCapacity(Team.teams.size());
        // The header comes first, followed by one line per team in the map's iteration order. §
        // sequences are Minecraft formatting codes: §f white, §c red, §r reset.
        teamList.add("§fTeam list (" + Team.teams.size() + "):");
        for (Team team : Team.teams.values()){
            // §r after the red text resets formatting, so the rest of the line is not left red.
            String positionString = team.isPositionSet() ? team.posX + ", " + team.posY + ", " + team.posZ : "§cNot set!§r";
            teamList.add("Name: §" + team.colorCode + team.name + "§r, Position: " + positionString + ", Members: " + team.memberNames.size());
        }
        return teamList;
    }

    /**
     * Builds five fixed lines plus one per member, which matches the capacity reserved below.
     * Members who are also in spawnedMemberNames get a ' (spawned)' suffix.
     */
    protected static ArrayList<String> compileTeamInfo(Team team){ // more extensive info for the team
        ArrayList<String> teamInfo = new ArrayList<>();
        teamInfo.ensureCapacity(5 + team.memberNames.size());
        String colorCode = String.valueOf(team.colorCode);
        teamInfo.add("§fTeam name: " + team.name);
        // Prints the code character tinted by that same code, so colorCode 'a' yields '§aa', a
        // green letter a.
        teamInfo.add("§fColor code: §" + colorCode + colorCode);
        teamInfo.add("§fPosition: " + (team.isPositionSet() ? (team.posX + ", " + team.posY + ", " + team.posZ) : "§cNo position set!"));
        // Only checks whether baseCenter is non-null.
        teamInfo.add("§fHas BaseCenter: " + (team.baseCenter != null ? "§2✔" : "§4✘"));
        teamInfo.add("§fMembers (" + team.memberNames.size() + "): ");
        for (final String memberUsername : team.memberNames){
            teamInfo.add("§f" + memberUsername + (team.spawnedMemberNames.contains(memberUsername) ? " (spawned)" : ""));
        }
        return teamInfo;
    }

    /**
     * Returns null when the name is usable, or otherwise the red message to show; both create and
     * rename call it. A whitespace-only name such as "  " strips to empty and is rejected.
     */
    protected String getNewTeamNameErrorMessageOrNull(String teamName){ // teamName validation logic in one place
        if (teamName.replaceAll("\\s", "").isEmpty())
            return "§cInvalid team name!";
        if (Team.teamExists(teamName))
            return "§cA team with name '" + teamName + "' already exists!";
        return null;
    }

    @Override
    public void func_71515_b(ICommandSender sender, String[] args){

        // Any path that sets nothing else, such as an unknown subcommand, falls through to this
        // full red usage text.
        String resultMessage = "§cUsage: §c" + func_71518_a(sender);
        //noinspection deprecation
        EnumChatFormatting resultColor = EnumChatFormatting.RED; // result message color

        if (args.length > 0){ // no args returns the usage

            // Lowercased so that 'Create' and 'CREATE' match; team names, colour arguments and new
            // names keep their case.
            String subcommand = args[0].toLowerCase();
            final String usage = getSubcommandUsage(subcommand); // usage for the given subcommand

            if (usage != null){

                // Replaces the generic usage with this subcommand's pattern. It stays when the
                // count check inside the switch fails, e.g. '/team rename Red' gives one argument
                // where two are needed.
                resultMessage = "§cUsage: /team " + subcommand + " " + usage; //"usage" by default

                if (args.length >= 2){ // subcommand needs to be accompanied by at least one arg

                    // Drops the subcommand so that index 0 is the team name; the copy has at least
                    // one element because of the check above.
                    String[] subcommandArgs = Arrays.copyOfRange(args, 1, args.length);
                    int subCommandArgsAmount = subcommandArgs.length;
                    String teamName = subcommandArgs[0]; // always the same arg

                    // handling commands

                    switch (subcommand){
                        case "create":
                            if (subCommandArgsAmount == 2){
                                // The colour is looked up first, but a bad name is reported before
                                // a bad colour.
                                ColorCodes.ColorCode colorCode = ColorCodes.getColorCode(subcommandArgs[1]);
                                String teamErrorMessage = getNewTeamNameErrorMessageOrNull(teamName);
                                if (teamErrorMessage != null){
                                    resultMessage = teamErrorMessage;
                                }
                                else if (colorCode == null){
                                    resultMessage = "§cInvalid color code!";
                                }
                                else{
                                    // constructor adds it to HashMap
                                    new Team(teamName, colorCode.code);
                                    resultMessage = "§aCreated team '§r§" + colorCode + teamName + "§r§a'!";
                                }
                            }
                            break;
                        case "setcolor":
                            if (subCommandArgsAmount == 2){
                                // The lookup uses the name exactly as typed, so team names are
                                // case-sensitive, unlike subcommands and usernames.
                                Team team = Team.teams.get(teamName);
                                ColorCodes.ColorCode colorCode = ColorCodes.getColorCode(subcommandArgs[1]);
                                if (team == null)
                                    resultMessage = "§cTeam with name '" + teamName + "' does not exist!";
                                else if (colorCode == null)
                                    resultMessage = "§cInvalid color code!";
                                else{
                                    team.setColorCode(colorCode.code);
                                    resultMessage = "§aNew team color: '§r§" + colorCode + teamName + "§r§a'";
                                }
                            }
                            break;
                        case "delete":
                            if (subCommandArgsAmount == 1){
                                Team team = Team.teams.get(teamName);
                                if (team == null)
                                    resultMessage = "§cTeam with name '" + teamName + "' does not exist!";
                                else{
                                    // The colour is read before deleteTeam so the confirmation can
                                    // still be tinted after the team is removed.
                                    String colorCode = String.valueOf(team.colorCode);
                                    team.deleteTeam();
                                    resultMessage = "§aDeleted team '§r§" + colorCode + teamName + "§r§a'!";
                                }
                            }
                            break;
                        case "spawncenter":
                            if (subCommandArgsAmount == 1){
                                Team team = Team.teams.get(teamName);
                                if (team == null)
                                    resultMessage = "§cTeam with name '" + teamName + "' does not exist!";
                                else{
                                    String colorCode = String.valueOf(team.colorCode);
                                    // set to sender pos
                                    EntityPlayerMP player = func_71521_c(sender); // throws if not a player, caught and message displayed by Minecraft
                                    // The three integer fields of the player's coordinates become
                                    // x, y and z. The BaseCenter is spawned in the player's own
                                    // world at that block.
                                    ChunkCoordinates playerCoordinates = player.func_82114_b();
                                    int posX = playerCoordinates.field_71574_a;
                                    int posY = playerCoordinates.field_71572_b;
                                    int posZ = playerCoordinates.field_71573_c;
                                    team.spawnBaseCenter(player.field_70170_p, posX, posY, posZ);
                                    resultMessage = "§aSpawned team '§r§" + colorCode + teamName + "§r§a' BaseCenter at " + posX + ", " + posY +  ", " + posZ + "!";
                                }
                            }
                            break;
                        case "deletecenter":
                            if (subCommandArgsAmount == 1){
                                Team team = Team.teams.get(teamName);
                                if (team == null)
                                    resultMessage = "§cTeam with name '" + teamName + "' does not exist!";
                                else{
                                    String colorCode = String.valueOf(team.colorCode);
                                    // The boolean result picks the message: true means a
                                    // BaseCenter was removed, and false means there was none.
                                    if (team.deleteBaseCenter())
                                        resultMessage = "§aDeleted team '§r§" + colorCode + teamName + "§r§a' BaseCenter!";
                                    else
                                        resultMessage = "§c Team '§r§" + colorCode + teamName + "§r§c' has no BaseCenter!";
                                }
                            }
                            break;
                        case "info": // send this message directly onto the player since it's long.
                            if (subCommandArgsAmount == 1){
                                Team team = Team.teams.get(teamName);
                                if (team == null){
                                    resultMessage = "§cTeam with name '" + teamName + "' does not exist!";
                                    break;
                                    // must break out, since extended message wouldn't contain useful info
                                }
                                // Each line is sent as its own unstyled chat message, so colours
                                // come only from the § codes inside it.
                                for (String teamInfoItem : compileTeamInfo(team))
                                    sender.func_145747_a(new ChatComponentText(teamInfoItem));
                                return; // return instead of break since the extended message is sent directly onto the player
                            }
                            break;
                        case "rename":
                            if (subCommandArgsAmount == 2){
                                Team team = Team.teams.get(teamName);
                                if (team == null)
                                    resultMessage = "§cTeam with name '" + teamName + "' does not exist!";
                                else{
                                    // The new name goes through the same validation as create, so
                                    // renaming onto any name for which teamExists is true is
                                    // refused.
                                    String newTeamName = subcommandArgs[1];
                                    String teamErrorMessage = getNewTeamNameErrorMessageOrNull(newTeamName);
                                    if (teamErrorMessage != null){
                                        resultMessage = teamErrorMessage;
                                    }
                                    else{
                                        team.rename(newTeamName);
                                        String colorCode = String.valueOf(team.colorCode); // to avoid recalculating toString() twice
                                        resultMessage = "§aRenamed team '§r§" + colorCode + teamName + "§r§a' to '§r§" + colorCode + newTeamName + "§r§a'!";
                                    }
                                }
                            }
                            break;
                        case "addmember":
                            if (subCommandArgsAmount == 2){
                                Team team = Team.teams.get(teamName);
                                if (team == null)
                                    resultMessage = "§cTeam with name '" + teamName + "' does not exist!";
                                else{
                                    // Lowercasing makes 'Steve' and 'steve' the same member;
                                    // removemember lowercases the same way, so adding and removing
                                    // stay consistent.
                                    String username = subcommandArgs[1].toLowerCase(); // always lowercase
                                    if (team.memberNames.contains(username))
                                        resultMessage = "§cUsername '§f" + username + "§c' is already in team '§r" + team.getFormattedTeamName() + "§c'!";
                                    else{
                                        team.addMember(username);
                                        resultMessage = "§aAdded '§f" + username + "§a' to team '§r" + team.getFormattedTeamName() + "§a'!";
                                    }
                                }
                            }
                            break;
                        case "removemember":
                            if (subCommandArgsAmount == 2){
                                Team team = Team.teams.get(teamName);
                                if (team == null)
                                    resultMessage = "§cTeam with name '" + teamName + "' does not exist!";
                                else{
                                    String username = subcommandArgs[1].toLowerCase(); // always lowercase
                                    if (!team.memberNames.contains(username))
                                        resultMessage = "§cUsername '§f" + username + "§c' is not in team '§r" + team.getFormattedTeamName() + "§c'!";
                                    else{
                                        team.removeMember(username);
                                        resultMessage = "§aRemoved '§f" + username + "§a' from team '§r" + team.getFormattedTeamName() + "§a'!";
                                    }
                                }
                            }
                            break;
                        case "resetspawns":
                            if (subCommandArgsAmount == 1){
                                Team team = Team.teams.get(teamName);
                                if (team == null)
                                    resultMessage = "§cTeam with name '" + teamName + "' does not exist!";
                                else{
                                    // Only the team's confirmation is shown; what resetSpawns
                                    // changes lives in Team.
                                    team.resetSpawns();
                                    resultMessage = "§aTeam '§r" + team.getFormattedTeamName() + "§a' members will now join at the team BaseCenter!";
                                }
                            }
                            break;
                    }
                }
            }
            else if (noArgCommands.contains(subcommand)){
                // Reached only when getSubcommandUsage returned null and the name is in
                // noArgCommands. Any arguments after help or list are ignored.
                switch (subcommand){
                    case "help":
                        // help reuses the usage text and is the only path that switches
                        // resultColor to green.
                        resultMessage = "§aUsage: §a" + func_71518_a(sender);
                        //noinspection deprecation
                        resultColor = EnumChatFormatting.GREEN;
                        break;
                    case "list":
                        // Uses the same direct-send pattern as info; the return skips the shared
                        // reply at the end.
                        for (final String teamListItem : compileTeamList())
                            sender.func_145747_a(new ChatComponentText(teamListItem));
                        return; // return instead of break since the extended message is sent directly onto the player
                }
            }
        }

        // Display message
        sender.func_145747_a(new ChatComponentText(resultMessage).func_150255_a(new ChatStyle().func_150238_a(resultColor)));
    }

    @Override
    public int func_82362_a(){
        return 2; // op perm
    }
}
