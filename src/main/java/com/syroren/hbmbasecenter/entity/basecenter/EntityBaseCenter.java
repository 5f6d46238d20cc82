package com.syroren.hbmbasecenter.entity.basecenter;

import com.syroren.hbmbasecenter.list.ColorCodes;
import com.syroren.hbmbasecenter.list.DamageSources;
import com.syroren.hbmbasecenter.logic.CombatLogger;
import com.syroren.hbmbasecenter.logic.Config;
import com.syroren.hbmbasecenter.logic.Team;

import cpw.mods.fml.common.registry.IEntityAdditionalSpawnData;

import io.netty.buffer.ByteBuf;

import java.util.List;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLiving;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.util.DamageSource;
import net.minecraft.world.World;
import net.minecraftforge.event.entity.living.LivingHurtEvent;

/**
 * The EntityBaseCenter class represents a base center entity in the game. It extends the EntityLiving class
 * and implements the IEntityAdditionalSpawnData interface. It handles the base center's health, immunity,
 * destruction sequence, and damage.
 */
public class EntityBaseCenter extends EntityLiving implements IEntityAdditionalSpawnData {
	/**
	 * These ids are registered in func_70088_a and must not clash with ids the superclass already
	 * uses in the same watcher.
	 */
	private static final int baseCenterDataWatcherHealthId = 20, baseCenterDataWatcherImmunityId = 21;
	private static final String baseCenterHealthNBTKey = "BaseCenterHealth", baseCenterDespawnTicksNBTKey = "BaseCenterDespawnTicksLeft", baseCenterImmunityStageNBTKey = "BaseCenterImmunityStage";
	private static final DamageSource baseCenterDamageSource = new DamageSources.DamageSourceBaseCenter();
	/**
	 * immunityStage starts at the configured stage count and only ever goes down.
	 */
	private int immunityStage = Config.baseCenterImmunityStages, immunityTicksLeft;
	public float colorR = 0.9F, colorG = 0.9F, colorB = 0.9F;
	public boolean fireAllowed = false;
	public Team team;
	private boolean dying = false;
	private int despawnTicksLeft;
	
	/**
     * Constructor for the EntityBaseCenter class.
     *
     * @param world the world in which the entity is located.
     */
	public EntityBaseCenter(World world) {
		super(world);
        // Emptying both lists right after super(world) discards whatever entries the superclass
        // constructor added.
        field_70714_bg.field_75782_a.clear();
        field_70715_bh.field_75782_a.clear();
	}
	
	/**
     * Initializes the entity's data watcher objects.
     */
	@Override
	protected void func_70088_a() {
		super.func_70088_a();
		field_70180_af.func_75682_a(baseCenterDataWatcherHealthId, (float)Config.baseCenterMaxHealth);
		field_70180_af.func_75682_a(baseCenterDataWatcherImmunityId, (byte)0);
	}
	
	/**
     * Sets the base center color using RGB values.
     *
     * @param r
     * @param g
     * @param b
     */
	public void setBaseCenterColor(float r, float g, float b) {
		colorR = r;
		colorG = g;
		colorB = b;
	}
	/**
     * Sets the team for the base center.
     *
     * @param team
     */
	public void setTeam(Team team) {
		this.team = team;
		setBaseCenterColor(ColorCodes.getColorCode(team.colorCode));
	}
	/**
     * Sets the base center color using a ColorCode object.
     *
     * @param colorCode
     */
	public void setBaseCenterColor(ColorCodes.ColorCode colorCode) {
		colorR = colorCode.colorR;
		colorG = colorCode.colorG;
		colorB = colorCode.colorB;
	}
	/**
     * Checks if a damage type is in the provided list of damage types.
     *
     * @param damageType
     * @param list
     * @return true if the damage type is in the list, false otherwise
     */
	protected boolean isDamageTypeInList(String damageType, List<String> list) {
		// Matches the full type or the part before the first dot, so a list entry "explosion" also
		// matches "explosion.player".
		return list.contains(damageType) || list.contains(damageType.split("\\.")[0]);
	}
	/**
     * Writes the spawn data to the buffer for syncing between the client and server.
     *
     * @param buffer
     */
	@Override
	public void writeSpawnData(ByteBuf buffer) {
		// readSpawnData reads these back in the same R, G, B order; both methods must change
		// together.
		buffer.writeFloat(colorR);
		buffer.writeFloat(colorG);
		buffer.writeFloat(colorB);
	}
	/**
     * Reads the spawn data from the buffer for syncing between the client and server.
     */
	@Override
	public void readSpawnData(ByteBuf buffer) {
		// Java evaluates arguments left to right, so the three reads arrive as R, G, B.
		setBaseCenterColor(buffer.readFloat(), buffer.readFloat(), buffer.readFloat());
	}
	/**
     * Sets the base center's immunity.
     *
     * @param immunity
     */
	public void setImmunity(boolean immunity) {
		// Only the side where field_72995_K is false changes the flag and timer; getImmunity reads
		// the watcher value.
		if(!field_70170_p.field_72995_K) {
			field_70180_af.func_75692_b(baseCenterDataWatcherImmunityId, (byte)(immunity ? 1 : 0));
			if(immunity) {
				// Turning immunity off leaves immunityTicksLeft as it is; the tick loop turns
				// immunity off when the count reaches 0.
				immunityTicksLeft = Config.baseCenterImmunityDuration;
			}
		}
	}
	/**
     * Gets the base center's immunity status.
     *
     * @return true if the base center is immune, false otherwise
     */
	public boolean getImmunity() {
		return field_70180_af.func_75683_a(baseCenterDataWatcherImmunityId) == 1;
	}
	/**
     * Initiates the base center's destruction sequence.
     */
	public void destructionSequence() {
		if(field_70128_L) {
			return;
		}
		despawnTicksLeft = Config.baseCenterDeathDuration;
		// fireAllowed must be set first, because the func_70015_d override ignores calls while it
		// is false.
		fireAllowed = true;
		func_70015_d(10);
		playModSound("basecenter_collapse", 3.5F, 1.0F);
	}
	/**
	 * Sets the base center's health to the provided value.
	 * 
	 * @param health The new base center health, clamped to [0, {@link com.syroren.hbmbasecenter.logic.Config#baseCenterMaxHealth Config.baseCenterMaxHealth}]
	 */
	public void setBaseCenterHealth(float health) {
		if(!field_70170_p.field_72995_K) {
			// Clamped to [0, max]; with a max of 100, 130 is stored as 100 and -5 as 0.
			float newHealth = Math.max(Math.min(health, Config.baseCenterMaxHealth), 0);
			field_70180_af.func_75692_b(baseCenterDataWatcherHealthId, newHealth);
			// dying makes the team callbacks and destructionSequence run at most once per entity,
			// however often health is set to 0 again.
			if(newHealth == 0 && !dying) {
				dying = true;
				if(team != null) {
					team.handleBaseCenterStartDeath();
					// The team reference is cleared only while it still points at this entity.
					if(team.baseCenter == this) {
						team.baseCenter = null;
					}
				}
				destructionSequence();
			}
		}
	}
	/**
     * Gets the base center's current health.
     *
     * @return current health of the base center
     */
	public float getBaseCenterHealth() {
		return field_70180_af.func_111145_d(baseCenterDataWatcherHealthId);
	}
	/**
     * Subtracts a specified amount of health from the base center.
     *
     * @param damage
     * @param bypassImmunity
     */
	public void subtractBaseCenterHealth(float damage, boolean bypassImmunity) {
		if(field_70170_p.field_72995_K) {
			return;
		}
		// Determine the health threshold that corresponds to the current immunity stage
		int immunityThreshold = (immunityStage - 1) * (Config.baseCenterMaxHealth / Config.baseCenterImmunityStages);
		// Subtract the damage from the base center's health, limiting the minimum health to the immunity threshold, or to the current health once that is lower (or 0 if bypassImmunity is true)
		float newHealth = Math.max(getBaseCenterHealth() - damage, bypassImmunity ? 0 : Math.min(immunityThreshold, getBaseCenterHealth()));
		// If there are remaining immunity stages, check if the base center should gain immunity
		if(immunityStage > 1) {
			// Reaching the threshold spends a stage and starts immunity; at stage 1 the threshold
			// is 0 and no further immunity is granted.
			if(newHealth <= immunityThreshold) {
				immunityStage--;
				setImmunity(true);
			}
		}
		setBaseCenterHealth(newHealth);
	}
	/**
     * Subtracts the provided amount of health from the base center, without bypassing immunity.
     *
     * @param damage
     */
	public void subtractBaseCenterHealth(float damage) {
		subtractBaseCenterHealth(damage, false);
	}
	/**
	 * Is the position containing a base center?
	 * 
	 * @param world
	 * @param x
	 * @param y
	 * @param z
	 * @return {@code true} if there is a base center in the block's position; {@code false} otherwise
	 */

	public static boolean isPositionInBaseCenter(World world, int x, int y, int z) {
		// A one-block box at the given position; any base center whose box intersects it counts.
		AxisAlignedBB targetBox = AxisAlignedBB.func_72330_a(x, y, z, x + 1, y + 1, z + 1);
		List<EntityBaseCenter> baseCenters = world.func_72872_a(EntityBaseCenter.class, targetBox);
		return baseCenters != null && !baseCenters.isEmpty();
	}
	/**
     * Initializes the base attributes for the entity.
     */
	@Override
	protected void func_110147_ax() {
		super.func_110147_ax();
		func_110148_a(SharedMonsterAttributes.field_111265_b).func_111128_a(0D);
		func_110148_a(SharedMonsterAttributes.field_111266_c).func_111128_a(1D);
		func_110148_a(SharedMonsterAttributes.field_111263_d).func_111128_a(0D);
		func_110148_a(SharedMonsterAttributes.field_111267_a).func_111128_a(2D);
		func_70105_a(3.0F, 3.0F);
	}
	
	/* (non-Javadoc)
	 * Update the Entity every tick.
	 * @see net.minecraft.entity.Entity#onUpdate()
	 */
	
	@Override
	public void func_70071_h_() {
		super.func_70071_h_();
		// Velocity and rotation
		field_70159_w = field_70181_x = field_70179_y = 0;
		field_70177_z = field_70759_as = field_70761_aq = field_70125_A = 0;
		// Base Center stuff
		if(!field_70170_p.field_72995_K) {
			//no velocity updates
			field_70133_I = false;
			//immunity
			if(immunityTicksLeft > 0) {
				immunityTicksLeft--;
				if(immunityTicksLeft == 0) {
					setImmunity(false);
				}
			}
			//despawn
			if(despawnTicksLeft > 0) {
				despawnTicksLeft--;
				// The team is notified before func_70106_y is called.
				if(despawnTicksLeft == 0) {
					if(team != null) {
						team.handleBaseCenterDeath();
					}
					func_70106_y();
				}
			}
		}
	}
	/**
     * Can the base center be pushed?
     *
     * @return false, always
     */
	@Override
	public boolean func_70104_M() {
		return false;
	}
	/**
     * Movement handler for the base center; does nothing.
     *
     * @param x
     * @param y
     * @param z
     */
	@Override
	public void func_70091_d(double x, double y, double z) {
		//wasn't supposed to move anyway
	}
	/**
     * Can you collide with this base center?
     *
     * @return true if the base center can be collided with, false otherwise
     */
	@Override
	public boolean func_70067_L() {
		// Collision stops once health reaches 0, even during the despawn countdown.
		return !field_70128_L && getBaseCenterHealth() != 0;
	}
	/**
     * Gets the bounding box of the base center.
     *
     * @return bounding box of the base center
     */
	@Override
	public AxisAlignedBB func_70046_E() {
		return field_70121_D;
	}
	/**
     * Makes the base center catch on fire, optionally.
     *
     * @param seconds
     */
	@Override
	public void func_70015_d(int seconds) {
		if(fireAllowed) {
			super.func_70015_d(seconds);
		}
	}
	/**
     * Inflict the provided amount of damage on this base center.
     *
     * @param source
     * @param amount
     * @return returns the result of {@link net.minecraft.entity.EntityLivingBase#func_70097_a(DamageSource, float) EntityLivingBase#func_70097_a} with params source and amount
     */
	@Override
	public boolean func_70097_a(DamageSource source, float amount) {
		boolean result = super.func_70097_a(source, amount);
		// Both fields are zeroed after every call, whether or not the superclass accepted the hit.
		field_70738_aO = field_70737_aN = 0;
		return result;
	}
	/**
     * Checks if the base center can be attacked by the player.
     *
     * @param entityPlayer
     * @return true if the player can attack the base center, false otherwise
     */
	public boolean canPlayerAttackBaseCenter(EntityPlayerMP entityPlayer) {
		if(team != null) {
			return team.canPlayerAttackTeam(entityPlayer);
		}
		return true;
	}
	/**
     * Handles the event when the base center is attacked.
     *
     * @param event
     */
	public void onLivingHurt(LivingHurtEvent event) {
		String damageType = event.source.func_76355_l();
		// Zero-amount events return before any attacker handling, so they never reflect damage or
		// mark a player.
		if(event.ammount == 0) {
			return;
		}
		// Bypass Immunity check
		boolean bypassImmunity = isDamageTypeInList(damageType, Config.baseCenterAlwaysAllowedDamageTypes);
		// Debug
		if(Config.debugPrintDamage) {
			System.out.println("DEBUG: BaseCenter damaged!\nDamage type: " + damageType + "\nAmount: " + event.ammount);
		}
		//notice player as attacker
		Entity attacker = event.source.func_76346_g();
		if(attacker instanceof EntityPlayerMP) {
			EntityPlayerMP attackerPlayer = (EntityPlayerMP) attacker;
			// Returning here also skips the sound and the health loss, so such a player deals no
			// base center damage.
			if(!canPlayerAttackBaseCenter(attackerPlayer)) {
				return;
			}
			if(!attackerPlayer.field_71075_bZ.field_75098_d) {
				if(damageType.equals("player") && Config.reflectMeleePercentage > 0) {
					// Reflects a percentage of the hit; 8 damage at 25 percent sends 2 back. Only
					// the exact type "player" counts.
					attacker.func_70097_a(baseCenterDamageSource, event.ammount * (Config.reflectMeleePercentage / 100F));
				}
				CombatLogger.markPlayer(attackerPlayer);
			}
		}
		//play damage sound and damage base center
		if((isDamageTypeInList(damageType, Config.baseCenterAllowedDamageTypes) && !this.getImmunity()) || (bypassImmunity)) {
			playDamageSound();
			subtractBaseCenterHealth(event.ammount, bypassImmunity);
		}
	}
	/**
     * Writes custom NBT data to the base center.
     *
     * @param compound
     */
	@Override
	public void func_70014_b(NBTTagCompound compound) {
		super.func_70014_b(compound);
		compound.func_74776_a(baseCenterHealthNBTKey, getBaseCenterHealth());
		// Optional keys are written only when they differ from their defaults; func_70037_a keeps
		// the defaults when a key is missing.
		if(despawnTicksLeft > 0) {
			compound.func_74768_a(baseCenterDespawnTicksNBTKey, despawnTicksLeft);
		}
		if(immunityStage < Config.baseCenterImmunityStages) {
			compound.func_74768_a(baseCenterImmunityStageNBTKey, immunityStage);
		}
		if(team != null) {
			compound.func_74778_a("teamName", team.name);
		}
	}
	/**
     * Reads custom NBT data from the base center.
     *
     * @param compound
     */
	@Override
	public void func_70037_a(NBTTagCompound compound) {
		super.func_70037_a(compound);
		if(compound.func_74764_b(baseCenterHealthNBTKey)) {
			// Health is restored before the despawn ticks, so a saved countdown overrides the full
			// duration destructionSequence sets at 0 health. On a freshly created entity this.team
			// is still null here, so team callbacks are skipped.
			setBaseCenterHealth(compound.func_74760_g(baseCenterHealthNBTKey));
		}
		if(compound.func_74764_b(baseCenterDespawnTicksNBTKey)) {
			despawnTicksLeft = compound.func_74762_e(baseCenterDespawnTicksNBTKey);
		}
		if(compound.func_74764_b(baseCenterImmunityStageNBTKey)) {
			int stage = compound.func_74762_e(baseCenterImmunityStageNBTKey);
			// Only stages below the configured count replace the default.
			if(stage < Config.baseCenterImmunityStages) {
				immunityStage = stage;
			}
		}
		if(compound.func_74764_b("teamName")) {
			// This local team shadows the field of the same name.
			Team team = Team.teams.get(compound.func_74779_i("teamName"));
			if(team != null) {
				// The entity is removed if the named team does not accept it or no team has that
				// name.
				if(team.isTeamBaseCenter(this)) {
					team.setBaseCenter(this);
				}else{
					if(team.baseCenter == this) {
						team.baseCenter = null;
					}
					func_70106_y();
				}
			}else{
				func_70106_y();
			}
		}
	}
	/**
     * Plays the damage sound for the base center.
     */
	public void playDamageSound() {
		playModSound("basecenter_damage", 3.5F, 1.0F);
	}
	/**
     * Plays a mod sound for the base center.
     *
     * @param sound
     * @param volume
     * @param pitch
     */
	public void playModSound(String sound, float volume, float pitch) {
		field_70170_p.func_72908_a(field_70165_t, field_70163_u, field_70161_v, "hbmbasecenter:" + sound, volume, pitch);
	}
	/**
     * Returns the sound that plays when the base center is damaged.
     *
     * @return null, as there is no damage sound
     */
	@Override
	protected String func_70621_aR() {
		// Returning null leaves the hurt sound to playDamageSound.
		return null;
	}
	/**
     * Despawn check; the base center never despawns.
     *
     */
	@Override
	protected void func_70623_bb() {
	}
	/**
     * Can the base center despawn?
     *
     * @return false, always
     */
	@Override
	protected boolean func_70692_ba() {
		return false;
	}
	/**
	 * The base center cannot be affected by potions.
	 */
	@Override
	public void func_70690_d(PotionEffect effect) {
	}
}
