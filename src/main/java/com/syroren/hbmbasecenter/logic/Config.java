/*
 * Holds the mod's settings as public static fields, which start at defaults and are overwritten by
 * loadConfig from a Forge configuration file; the file is then saved, so missing keys are written
 * with those defaults. Int settings are read through a wrapper that records them in a cache, which
 * keeps only the BaseCenter max health, so restoreConfig can put back the value read from file
 * after the field has been changed elsewhere. restoreConfig does nothing until loadConfig has run
 * at least once.
 */
package com.syroren.hbmbasecenter.logic;

import com.syroren.hbmbasecenter.packet.PacketDispatcher;
import com.syroren.hbmbasecenter.packet.toclient.ConfigSync;

import java.io.File;
import java.util.Arrays;
import java.util.List;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraftforge.common.config.Configuration;

public abstract class Config {

	/**
	 * Shared source for the max health default, used by the field initialiser, loadConfig and the
	 * cache so all three agree.
	 */
	public enum defaultInts {
		maxHealth(2000);
		
		public final int value;
		
		private defaultInts(int value) {
			this.value = value;
		}
	}
	
	
	/**
	 * Each field's initial value is passed as the default to its getter in loadConfig, so changing
	 * a value here changes what a fresh config file is written with.
	 */
	public static int baseCenterMaxHealth = defaultInts.maxHealth.value;
	public static int baseCenterImmunityDuration = 600;
	public static int baseCenterImmunityStages = 4;
	public static int baseCenterDeathDuration = 600;
	public static List<String> baseCenterAllowedDamageTypes = Arrays.asList(new String[] { "physical", "player", "explosion", "arrow" });
	public static List<String> baseCenterAlwaysAllowedDamageTypes = Arrays.asList(new String[] { "nuclearBlast" });
	public static float reflectMeleePercentage = 50.0f;
	public static boolean preventNoTeamJoins = false;
	public static boolean kickTeamMembersOnBaseCenterDeath = false;
	public static boolean combatLogEnabled = true;
	/**
	 * Counted in ticks; the default 600 at 20 ticks per second is 30 seconds.
	 */
	public static int combatLogDuration = 600;
	public static int randomRespawnDistance = 8;
	public static boolean debugPrintDamage = false;
	
	/**
	 * Null until loadConfig runs; restoreConfig checks for this.
	 */
	private static ConfigurationWrapper config;
	
	
	public static void loadConfig(File file) {
		config = new ConfigurationWrapper(file);
		String category;
		
		// BaseCenter settings
		category = "BaseCenter";
		// Uses the enum constant rather than the field as the default, so if the field has been
		// changed before a later loadConfig call, a missing key still gets 2000.
		baseCenterMaxHealth = config.getInt("maxHealth", category, defaultInts.maxHealth.value, 1, Integer.MAX_VALUE,
				"The maximum health of the BaseCenter. For reference, 20 health = 10 hearts.");
		baseCenterImmunityDuration = config.getInt("immunityDuration", category, baseCenterImmunityDuration, 1, Integer.MAX_VALUE,
				"The duration, in ticks, of the BaseCenter's immunity. For reference, 20 ticks = 1 second.");
		// At least 1, since the max health is divided by it; a single stage grants no immunity.
		baseCenterImmunityStages = config.getInt("immunityStages", category, baseCenterImmunityStages, 1, Integer.MAX_VALUE,
				"The amount of immunity stages the BaseCenter has.");
		baseCenterDeathDuration = config.getInt("deathDuration", category, baseCenterDeathDuration, 1, Integer.MAX_VALUE,
				"The duration, in ticks, of the BaseCenter's death sequence.");
		// The lower bound here is 3 blocks, while the other ints in this method have a lower bound
		// of 1.
		randomRespawnDistance = config.getInt("randomRespawnDistance", category, randomRespawnDistance, 3, Integer.MAX_VALUE,
				"The distance, in blocks, that players will respawn from the BaseCenter.");
		// Goes through the wrapper's List overload, so the result is a fixed-size list from
		// Arrays.asList; adding to it later would throw.
		baseCenterAllowedDamageTypes = config.getStringList("allowedDamageTypes", category, baseCenterAllowedDamageTypes,
				"Damage types that are allowed to hurt the BaseCenter.");
		baseCenterAlwaysAllowedDamageTypes = config.getStringList("alwaysAllowedDamageTypes", category, baseCenterAlwaysAllowedDamageTypes,
				"Damage types that are allowed to hurt the BaseCenter and bypass it's immunity.");
		// Only ints pass through the cache; this float and the booleans below are not put back by
		// restoreConfig.
		reflectMeleePercentage = config.getFloat("reflectMeleePercentage", category, reflectMeleePercentage, 0.0f, Float.MAX_VALUE,
				"The percentage of melee damage to the BaseCenter reflected back to the player. A value of 50.0 will reflect 50% of melee damage.");
		
		// Team settings
		category = "Teams";
		preventNoTeamJoins = config.getBoolean("preventNoTeamJoins", category, preventNoTeamJoins,
				"When true, prevents players that are not part of any team from joining the server. Does not apply to operators or singleplayer worlds.");
		kickTeamMembersOnBaseCenterDeath = config.getBoolean("kickTeamMembersOnBaseCenterDeath", category, kickTeamMembersOnBaseCenterDeath,
				"When true, players will be kicked upon their team's BaseCenter being destroyed and prevents them from joining the server without a team BaseCenter."
				+ " Does not apply to operators or singleplayer worlds.");
		combatLogEnabled = config.getBoolean("combatLogEnabled", category, combatLogEnabled,
				"When true, keeps track of players that are in combat, and drops their inventory and kills them if they leave while in combat. Ignores players that are in creative mode.");
		combatLogDuration = config.getInt("combatLogDuration", category, combatLogDuration, 1, Integer.MAX_VALUE,
				"The duration, in ticks, that a player will remain in combat. For reference, 20 ticks = 1 second.");
		
		// Debug settings
		category = "Debug";
		debugPrintDamage = config.getBoolean("printDamage", category, debugPrintDamage,
				"Prints the damage type and amount when a BaseCenter is attacked.");
		
		// Save to file
		config.save();
	}
	
	
	/** Restores config options modified when a client server connects to a dedicated server */
	public static void restoreConfig() {
		if(config != null)
			config.cache.restoreValues();
	}
	
	/** Syncs all server config options to the given player */
	public static void syncConfig(EntityPlayerMP player) {
		// Only max health is sent, the same single value the cache can restore.
		PacketDispatcher.wrapper.sendTo(new ConfigSync(baseCenterMaxHealth), player);
	}
	
	
	/** Subclass that allows caching of int-based config values */
	private static class ConfigurationWrapper extends Configuration {
		
		/**
		 * Created together with the wrapper, so each loadConfig call starts a fresh cache seeded
		 * with the default max health.
		 */
		public final ConfigurationCache cache = new ConfigurationCache();
		
		public ConfigurationWrapper(File file) {
			super(file);
		}

		@Override
		public int getInt(String name, String category, int defaultValue, int minValue, int maxValue, String comment) {
			int value = super.getInt(name, category, defaultValue, minValue, maxValue, comment);
			// Every int key passes through here, including ones updateCacheInt does not track and
			// so ignores.
			cache.updateCacheInt(name, value);
			return value;
		}
		
		/**
		 * Adapts Forge's array-based getStringList to the List fields above by turning the
		 * defaults into an array and the result back into a list.
		 */
		public List<String> getStringList(String name, String category, List<String> defaultValues, String comment) {
			return Arrays.asList(super.getStringList(name, category, defaultValues.toArray(new String[] {}), comment));
		}
	}
	
	
	/** Nested class that stores a cache of the int-based config values that can be restored */
	private static class ConfigurationCache {
		
		// BaseCenter settings
		private int baseCenterMaxHealth = defaultInts.maxHealth.value;
		
		/**
		 * Matches the key name used in the file, not the field name, so a renamed key in
		 * loadConfig must be renamed here too or the cache stops updating.
		 */
		public void updateCacheInt(String name, int value) {
			switch (name) {
			case "maxHealth":
				this.baseCenterMaxHealth = value;
				break;
			}
		}
		
		/** Restore all previous config values */
		public void restoreValues() {
			// BaseCenter settings
			Config.baseCenterMaxHealth = baseCenterMaxHealth;
		}
	}
}
