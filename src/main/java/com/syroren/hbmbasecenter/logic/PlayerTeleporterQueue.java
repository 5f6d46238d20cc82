package com.syroren.hbmbasecenter.logic;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.util.ChunkCoordinates;

public abstract class PlayerTeleporterQueue {

	/** Represents a player that needs to be removed from the ridden entity and teleported to
	 * the defined coordinates. */
	private static class PlayerTeleport {
		public final EntityPlayerMP player;
		public final ChunkCoordinates coordinates;
		
		public PlayerTeleport(EntityPlayerMP player, ChunkCoordinates coordinates) {
			this.player = player;
			this.coordinates = coordinates;
		}
	}
	
	/** Same as PlayerTeleport, but contains a ticksLeft integer for how long until the PlayerTeleport will be enqueued */
	private static class PlayerTeleportDelayed extends PlayerTeleport {
		public int ticksLeft;
		
		public PlayerTeleportDelayed(EntityPlayerMP player, ChunkCoordinates coordinates, int ticksLeft) {
			super(player, coordinates);
			this.ticksLeft = ticksLeft;
		}
		
	}
	
	
	
	/**
	 * The queue is first-in first-out and is drained fully every tick.
	 */
	private static final LinkedList<PlayerTeleport> queue = new LinkedList<>();
	
	private static final List<PlayerTeleportDelayed> delayedTeleports = new ArrayList<>();

	
	
	public static void onServerTick() {
		
		// Delayed updates
		if(!delayedTeleports.isEmpty())
			for(PlayerTeleportDelayed playerTeleport : delayedTeleports.toArray(new PlayerTeleportDelayed[] {})) {
				// This is a post-decrement, so the check sees the value from before this tick. A
				// delay of d is enqueued on tick d+1; for example, a delay of 1 is enqueued on the
				// second tick.
				int ticksLeft = playerTeleport.ticksLeft--;
				
				// Remove empty and enqueue
				if(ticksLeft < 1) {
					delayedTeleports.remove(playerTeleport);
					// Delayed entries are handled before the drain below, so an entry enqueued
					// here is teleported in this same tick.
					queue.addLast(playerTeleport);
				}
			}
		
		// Teleport enqueued
		while(!queue.isEmpty()) {
			PlayerTeleport playerTeleport = queue.poll();
			
			// The player is dismounted before the position is set.
			playerTeleport.player.func_70078_a(null);
			// The integer block coordinates are widened to doubles, so the player lands at the
			// block's corner, not its centre.
			playerTeleport.player.func_70634_a(playerTeleport.coordinates.field_71574_a, playerTeleport.coordinates.field_71572_b, playerTeleport.coordinates.field_71573_c);
		}
	}
	
	
	/** Adds a player to the queue to be teleported.
	 * The player will be dismounted from their ridden entity upon teleportation. */
	public static void queuePlayer(EntityPlayerMP player, ChunkCoordinates coordinates) {
		// The teleport happens on the next server tick, not during this call.
		queue.addLast(new PlayerTeleport(player, coordinates));
	}
	
	/** Adds a player to the queue to be teleported after a certain amount of ticks has passed.
	 * The player will be dismounted from their ridden entity upon teleportation. */
	public static void queuePlayer(EntityPlayerMP player, ChunkCoordinates coordinates, int delay) {
		// Delays below 1 are raised to 1, so a delayed teleport always takes at least two ticks.
		delayedTeleports.add(new PlayerTeleportDelayed(player, coordinates, Math.max(delay, 1)));
	}
}
