package com.syroren.hbmbasecenter.list;

import com.syroren.hbmbasecenter.commands.TeamBase;
import com.syroren.hbmbasecenter.commands.TeamChat;
import com.syroren.hbmbasecenter.commands.client.TeamChatToggle;

import net.minecraft.command.CommandBase;

/**
 * Each command is created once, when this class loads. Client-only commands are kept apart from
 * the commands registered elsewhere.
 */
public abstract class Commands {

	/** An array containing instances of each command */
	public static final CommandBase[] commands = new CommandBase[] {
			new TeamChat(),
			new TeamBase()
	};
	
	/** An array containing instances of client-only commands */
	public static final CommandBase[] clientCommands = new CommandBase[] {
			new TeamChatToggle()
	};
}
