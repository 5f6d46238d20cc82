package com.syroren.hbmbasecenter.logic;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.world.WorldSavedData;

public class NBTMapStorage extends WorldSavedData {

	/** Set to true if markDirty attempted to be called before a world was loaded. <p>
	 * If true, will attempt to mark the instance as dirty the next time one is created. */
	public static boolean waitingMarkDirty = false;
	/** The NBTMapStorage instance all data is saved to */
	public static NBTMapStorage instance;
	/** The data key for this specific mod. */
	public static final String key = "HBMBaseCenter";
	
	
	/** Creates a new NBTMapStorage instance with the given name. */
	public NBTMapStorage(String name) {
		super(name);
		
		// Attempt to mark as dirty if message that it needs to be set as dirty has been sent
		if(waitingMarkDirty) {
			// This applies a dirty request made by safeMarkDirty before any instance existed, so
			// that change still gets saved.
			this.func_76185_a();
			waitingMarkDirty = false;
		}
	}

	
	/** This method is run when this NBTMapStorage instance is loaded */
	@Override
	public void func_76184_a(NBTTagCompound compound) {
		// Type 10 selects compound-tag entries.
		NBTTagList nbtTeams = compound.func_150295_c("teams", 10);
		
		// Read team data
		if(nbtTeams != null)
			Team.readTeamsFromNBT(nbtTeams);
	}
	
	/** This method is run when this NBTMapStorage instance is written */
	@Override
	public void func_76187_b(NBTTagCompound compound) {
		// Save team data
		compound.func_74782_a("teams", Team.writeTeamsToNBT());
	}
	
	
	
	/** Safely marks the instance as dirty, or schedules a markDirty call when one is created */
	public static void safeMarkDirty() {
		// The flag is consumed by the next constructor call, which then marks that instance dirty.
		if(instance != null)
			instance.func_76185_a();
		// Try again next time one is created
		else waitingMarkDirty = true;
	}
}
