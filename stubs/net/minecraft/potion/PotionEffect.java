package net.minecraft.potion;

/** Stand-in for Minecraft's PotionEffect. */
public class PotionEffect {}
