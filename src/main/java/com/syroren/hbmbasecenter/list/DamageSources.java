package com.syroren.hbmbasecenter.list;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.util.ChatComponentText;
import net.minecraft.util.DamageSource;
import net.minecraft.util.IChatComponent;

public abstract class DamageSources {

	/** Represents a damage source that bypasses armor. */
	public static class DamageSourceBaseCenter extends DamageSource {
		public DamageSourceBaseCenter() {
			super("basecenter");
			// Both sources in this file set this flag. The combat-log source sets one more.
			this.func_76348_h();
		}

		@Override
		public IChatComponent func_151519_b(EntityLivingBase victim) {
			// The message names only the victim, and no attacker appears in it.
			String message = victim.func_70005_c_() + " died after meleeing a BaseCenter too much.";
			return new ChatComponentText(message);
		}
	}
	
	/** Represents a damage source that bypasses armor and also applies in creative mode. Used to drop player items on combat log. */
	public static class DamageSourceCombatLog extends DamageSource {
		public DamageSourceCombatLog() {
			super("combatLog");
			this.func_76348_h();
			this.func_76359_i();
		}

		@Override
		public IChatComponent func_151519_b(EntityLivingBase victim) {
			String message = victim.func_70005_c_() + " combat logged!";
			return new ChatComponentText(message);
		}
	}
}
