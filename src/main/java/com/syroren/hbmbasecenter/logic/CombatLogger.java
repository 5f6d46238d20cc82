package com.syroren.hbmbasecenter.logic;

import com.syroren.hbmbasecenter.list.DamageSources;

import java.util.HashMap;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.ChatComponentText;
import net.minecraft.util.DamageSource;

/** Class used to manage players that are in combat and may combat log */
public abstract class CombatLogger {

	/**
	 * One shared instance is reused for every forced combat-log death.
	 */
	private static final DamageSource combatLogDamageSource = new DamageSources.DamageSourceCombatLog();
	/** Represents players marked by combat logger, with an integer timer that's used to determine
	 * when the player will be unmarked. Stores time left until player is unmarked. */
	private static final HashMap<EntityPlayerMP, Integer> playerCombatTimers = new HashMap<>();
	
	
	/** Returns true if the player is in combat */
	public static boolean isPlayerInCombat(EntityPlayerMP player) {
		// Values are only ever stored by markPlayer and are never null, so a missing entry means
		// the player is not marked.
		return playerCombatTimers.get(player) != null;
	}
	
	private static void sendOutOfCombatMessage(EntityPlayerMP player) {
		player.func_146105_b(new ChatComponentText("§aYou are now §lout of combat!"));
	}
	
	/** Should be called on server tick, iterates through players and removes them if their timers have finished */
	public static void onServerTick() {
		// While this is disabled, timers are frozen and existing marks stay in place.
		if(!Config.combatLogEnabled)
			return;
		
		// The keys are copied first because entries are removed inside the loop. Removing while
		// iterating the key set directly would throw ConcurrentModificationException.
		EntityPlayerMP[] players = playerCombatTimers.keySet().toArray(new EntityPlayerMP[0]);
		
		for(EntityPlayerMP player : players) {
			// A mark of N ticks is removed on the Nth tick after marking. For example, 600 is
			// removed when the stored value is 1 and ticksLeft becomes 0.
			int ticksLeft = playerCombatTimers.get(player) - 1;
			
			// Player needs to be unmarked if no time left
			if(ticksLeft < 1) {
				playerCombatTimers.remove(player);
				sendOutOfCombatMessage(player);
			}
			// Decrement ticks left by 1
			else playerCombatTimers.replace(player, ticksLeft);
		}
	}
	
	/** Should be called on player logout. Checks if the player is still in combat, and if so then drops their inventory and kills them */
	public static void handlePlayerLogout(EntityPlayerMP player) {
		// Creative players are still removed from the map below, even though they are not killed.
		if(!isPlayerInCombat(player) || !Config.combatLogEnabled)
			return;
		
		// Remove from ticking list
		playerCombatTimers.remove(player);
		
		// Creative mode players should be ignored
		if(player.field_71075_bZ.field_75098_d)
			return;
		
		// Drop player items
		player.field_71071_by.func_70436_m();
		
		// Force the player's death if the damage did not kill them
		if(!player.func_70097_a(combatLogDamageSource, Float.MAX_VALUE) || player.func_110143_aJ() > 0) {
			// Death is forced directly when the damage call reports no effect or leaves health
			// above zero.
			player.func_70606_j(0);
			player.func_70645_a(combatLogDamageSource);
		}
		
		// Save player data
		MinecraftServer.func_71276_C().func_71203_ab().func_72389_g();
	}

	/** Unmarks a player as being in combat. Will remove them from the ticking list. */
	public static void unmarkPlayer(EntityPlayerMP player, boolean sendMessage) {
		// Only send the message if the player was actually marked
		if(playerCombatTimers.remove(player) != null && sendMessage)
			sendOutOfCombatMessage(player);
	}
	
	/** Unmarks a player as being in combat. Will remove them from the ticking list. Will send the player
	 * a message that they are now out of combat. */
	public static void unmarkPlayer(EntityPlayerMP player) {
		unmarkPlayer(player, true);
	}
	
	/** Marks a player as being in combat. Will add them to the ticking list and refresh their timer */
	public static void markPlayer(EntityPlayerMP player) {
		// Re-marking resets the timer to the full duration. The chat notice is sent only on the
		// first mark and states duration / 20, rounded: 600 ticks gives 30 s and 610 gives 31 s.
		if(!Config.combatLogEnabled)
			return;
		
		// Send message if the player was not prior in combat
		if(!isPlayerInCombat(player))
			player.func_146105_b(new ChatComponentText("§cYou are now §lin combat§r§c for " + Math.round(Config.combatLogDuration / 20.0f) + " seconds!"));
		
		// Add player to ticking list and set timer
		// If the player is already present, this will update their timer in the map
		playerCombatTimers.put(player, Config.combatLogDuration);
	}
	
	public static void handleServerStopping() {
		// The map is static, so without clearing it, marks would carry over into a later server
		// start in the same process.
		playerCombatTimers.clear();
	}
}
