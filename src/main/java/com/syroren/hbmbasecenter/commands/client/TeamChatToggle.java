package com.syroren.hbmbasecenter.commands.client;

import net.minecraft.command.CommandBase;
import net.minecraft.command.ICommandSender;
import net.minecraft.util.ChatComponentText;

/**
 * This class adds the following commands:
 * <li>/toggleteamchat on</li>
 * Enables team chat.
 * <li>/toggleteamchat off</li>
 * Disables team chat.
 * <li>/toggleteamchat</li>
 * Toggles team chat.
 * <p>
 * This allows players to toggle team chat without entering a new message.
 * 
 */
public class TeamChatToggle extends CommandBase{

	/**
	 * Is team chat is enabled?
	 */
	public static boolean toggle = false;
	
	/* (non-Javadoc)
	 * This command's name.
	 * @see net.minecraft.command.ICommand#getCommandName()
	 */
	@Override
	public String func_71517_b(){
		return "toggleteamchat";
	}

	/* (non-Javadoc)
	 * This command's usage.
	 * @see net.minecraft.command.ICommand#getCommandUsage(net.minecraft.command.ICommandSender)
	 */
	@Override
	public String func_71518_a(ICommandSender sender){
		return "/toggleteamchat <on|off>";
	}

	/* (non-Javadoc)
	 * Processes commands. Example usage:
	 * <li>/toggleteamchat on</li>
	 * <li>/toggleteamchat off</li>
	 * <li>/toggleteamchat</li>
	 * @see net.minecraft.command.ICommand#processCommand(net.minecraft.command.ICommandSender, java.lang.String[])
	 */
	@Override
	public void func_71515_b(ICommandSender sender, String[] args){
		String msg;
		boolean validCommand = true;
		
		// No argument flips the flag, one argument must be on or off, and two or more arguments
		// are rejected without changing state.
		switch(args.length){
		case 0:
			//toggle option
			toggle = !toggle;
			break;
		case 1:
			// Matching ignores case, so "ON" and "Off" are accepted; any other word is rejected
			// and leaves toggle unchanged.
			String word = args[0].toLowerCase();
			if(word.equals("on") || word.equals("off")){
				toggle = word.equals("on");
			}else{
				validCommand = false;
			}
			break;
		default:
			validCommand = false;
		}

		// The error reply reuses func_71518_a, so the usage text shown here always matches the
		// declared usage.
		msg = validCommand ? "\u00A7aTeam chat is now " + (toggle ? "\u00A72on" : "\u00A74off") + "\u00A7a!" : "\u00A7cUsage: " + func_71518_a(sender);
		sender.func_145747_a(new ChatComponentText(msg));
	}

	/* (non-Javadoc)
	 * Is this command available to all players?
	 * @see net.minecraft.command.ICommand#canCommandSenderUseCommand(net.minecraft.command.ICommandSender)
	 */
	@Override
	public boolean func_71519_b(ICommandSender sender){
		return true;
	}
	
	/* (non-Javadoc)
	 * The permission level requirement.
	 * @see net.minecraft.command.ICommand#getRequiredPermissionLevel()
	 */
	@Override
	public int func_82362_a(){
		return 0;
	}
}
