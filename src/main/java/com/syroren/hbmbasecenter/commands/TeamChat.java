/*
 * Provides '/teamchat', which lets any player message their own team. It finds the sender's team,
 * joins the arguments into one line, strips typed formatting codes and passes the prefixed text to
 * the team for delivery. A blank message or a player with no team gets a private red error
 * instead.
 */
package com.syroren.hbmbasecenter.commands;

import com.syroren.hbmbasecenter.logic.Team;

import net.minecraft.command.CommandBase;
import net.minecraft.command.ICommandSender;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.util.ChatComponentText;

public class TeamChat extends CommandBase {

    @Override
    public String func_71517_b(){
        return "teamchat";
    }

    @Override
    public String func_71518_a(ICommandSender sender){
        return "/teamchat <message>";
    }

    /**
     * Joins with single spaces, so ["hi", "there"] gives "hi there" and an empty array gives "".
     */
    private String stringArrayToString(String[] array){
        StringBuilder result = new StringBuilder();
        for (int i = 0; i < array.length; i++){
            result.append(i == 0 ? "" : " ").append(array[i]);
        }
        return result.toString();
    }

    @Override
    public void func_71515_b(ICommandSender sender, String[] args){

        EntityPlayerMP player = this.func_71521_c(sender);
        Team team = Team.getPlayerTeam(player);

        if (team != null){
            if (args.length > 0){
                // Each '§' becomes a space so that typed formatting codes are not applied; only
                // the prefix built below carries the team colour.
                String message = stringArrayToString(args).replace("§", " ");
                // A message made only of spaces or '§' characters is blank after the replacement
                // and is refused.
                if (!message.replaceAll("\\s", "").isEmpty())
                    team.addChatComponentMessage(new ChatComponentText("§" + team.colorCode + "§l[TEAM CHAT] §r<" + player.func_70005_c_() + "> " + message.trim()));
                else
                    player.func_146105_b(new ChatComponentText("§cNo message to send!"));
            }
            else
                player.func_146105_b(new ChatComponentText("§cNo message to send!"));
        }
        else
            player.func_146105_b(new ChatComponentText("§cYou are not in a team!"));
    }

    @Override
    public int func_82362_a(){
        return 0; // everyone perm
    }

    @Override
    public boolean func_71519_b(ICommandSender sender){
        // Returns true for every sender without checking anything.
        return true;
    }
}
