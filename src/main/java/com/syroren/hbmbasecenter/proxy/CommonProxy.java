/*
 * Runs the mod's lifecycle steps and the game rules that both sides share. preInit registers the
 * entity and network messages and loads the config, serverStarting adds the commands, and
 * serverStopping saves world data before CombatLogger and Team shut down. Event handlers enforce
 * the rules: base centers take damage only through their own handler and refuse placed blocks;
 * teammates cannot hurt each other; other PvP marks both players in CombatLogger; logins can be
 * refused by team rules; and display names get a color prefix. Each server tick drives the
 * teleport queue and the combat logger.
 */
package com.syroren.hbmbasecenter.proxy;

import com.syroren.hbmbasecenter.MainRegistry;
import com.syroren.hbmbasecenter.entity.basecenter.EntityBaseCenter;
import com.syroren.hbmbasecenter.list.Commands;
import com.syroren.hbmbasecenter.logic.CombatLogger;
import com.syroren.hbmbasecenter.logic.Config;
import com.syroren.hbmbasecenter.logic.NBTMapStorage;
import com.syroren.hbmbasecenter.logic.PlayerTeleporterQueue;
import com.syroren.hbmbasecenter.logic.Team;
import com.syroren.hbmbasecenter.packet.PacketDispatcher;

import cpw.mods.fml.common.event.FMLInitializationEvent;
import cpw.mods.fml.common.event.FMLPostInitializationEvent;
import cpw.mods.fml.common.event.FMLPreInitializationEvent;
import cpw.mods.fml.common.event.FMLServerStartingEvent;
import cpw.mods.fml.common.event.FMLServerStoppingEvent;
import cpw.mods.fml.common.eventhandler.SubscribeEvent;
import cpw.mods.fml.common.gameevent.PlayerEvent;
import cpw.mods.fml.common.gameevent.TickEvent;
import cpw.mods.fml.common.registry.EntityRegistry;

import net.minecraft.command.CommandBase;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.World;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.event.world.BlockEvent;
import net.minecraftforge.event.world.WorldEvent;

public abstract class CommonProxy {

    public void preInit(FMLPreInitializationEvent event) {
        // Registers EntityBaseCenter with mod entity id 0, a tracking range of 700, updates every
        // 20 ticks, and no velocity updates.
        EntityRegistry.registerModEntity(
                EntityBaseCenter.class, "BaseCenter", 0, MainRegistry.instance, 700, 20, false);

        // Messages are registered on both sides during preInit, so the discriminator order matches
        // between client and server.
        PacketDispatcher.registerMessages();
        Config.loadConfig(event.getSuggestedConfigurationFile());
    }

    public void init(FMLInitializationEvent event) {

    }

    public void postInit(FMLPostInitializationEvent event) {

    }

    public void serverStarting(FMLServerStartingEvent event) {
        for (CommandBase command : Commands.commands) {
            event.registerServerCommand(command);
        }
    }

    public void serverStopping(FMLServerStoppingEvent event) {
        // The server saves its worlds only after this event, so the teams are saved here while
        // they still stand.
        MinecraftServer.func_71276_C().func_130014_f_().field_72988_C.func_75744_a();
        CombatLogger.handleServerStopping();
        Team.handleServerStopping();
    }

    @SubscribeEvent
    public void onWorldLoad(WorldEvent.Load event) {
        World world = event.world;
        // Only the world whose field_72995_K is false and whose provider field_76574_g is 0 is
        // handled, so NBTMapStorage.instance is bound to that one world's data.
        if (!world.field_72995_K && world.field_73011_w.field_76574_g == 0) {
            NBTMapStorage data = (NBTMapStorage)world.field_72988_C
                    .func_75742_a(NBTMapStorage.class, NBTMapStorage.key);
            // The data is stored under NBTMapStorage.key; if none exists yet, a new one is
            // created and registered under the same key.
            if (data == null) {
                data = new NBTMapStorage(NBTMapStorage.key);
                world.field_72988_C.func_75745_a(NBTMapStorage.key, data);
            }
            // The static instance is replaced on each such load, so later readers see the data of
            // the most recently loaded matching world.
            NBTMapStorage.instance = data;
        }
    }

    @SuppressWarnings("unused")
    @SubscribeEvent
    public void onLivingHurt(LivingHurtEvent event) {
        // Everything below runs only where field_72995_K is false, the same condition onWorldLoad
        // uses.
        if (event.entityLiving.field_70170_p.field_72995_K) return;

        EntityLivingBase entityLiving = event.entityLiving;
        if (entityLiving instanceof EntityBaseCenter) {
            // All damage to a base center is cancelled here; the base center then applies its own
            // handling in onLivingHurt.
            event.setCanceled(true);

            EntityBaseCenter baseCenter = (EntityBaseCenter)entityLiving;
            baseCenter.onLivingHurt(event);

        } else if (entityLiving instanceof EntityPlayerMP) {
            EntityPlayerMP victim = (EntityPlayerMP)entityLiving;

            Entity damageSource = event.source.func_76346_g();
            // Only damage whose func_76346_g is a player counts as PvP; all other damage to
            // players passes through untouched.
            if (damageSource instanceof EntityPlayerMP) {
                EntityPlayerMP attacker = (EntityPlayerMP)damageSource;

                // Teammates cannot hurt each other. Otherwise both players are marked, victim
                // first, so CombatLogger tracks each of them.
                if (Team.arePlayersSameTeam(attacker, victim)) {
                    event.setCanceled(true);
                } else {
                    CombatLogger.markPlayer(victim);
                    CombatLogger.markPlayer(attacker);
                }
            }
        }
    }

    @SuppressWarnings("unused")
    @SubscribeEvent
    public void onLivingDeath(LivingDeathEvent event) {
        if (event.entityLiving instanceof EntityPlayerMP) {
            EntityPlayerMP player = (EntityPlayerMP)event.entityLiving;
            // A dying player's combat mark is cleared, so it does not outlast the death.
            CombatLogger.unmarkPlayer(player);
        }
    }

    @SuppressWarnings("unused")
    @SubscribeEvent
    public void onBlockPlace(BlockEvent.PlaceEvent event) {
        if (event.world.field_72995_K) return;

        // Cancelling the place event keeps blocks from being set inside a base center area.
        // Pushing blocks in with pistons is handled separately by MixinBlockPistonBase.
        if (EntityBaseCenter.isPositionInBaseCenter(event.world, event.x, event.y, event.z)) {
            event.setCanceled(true);
        }
    }

    public static boolean isPlayerOperator(EntityPlayerMP player) {
        return MinecraftServer.func_71276_C().func_71203_ab().func_152596_g(player.func_146103_bH());
    }

    @SuppressWarnings("unused")
    @SubscribeEvent
    public void onPlayerLogin(PlayerEvent.PlayerLoggedInEvent event) {
        if (!(event.player instanceof EntityPlayerMP)) return;
        EntityPlayerMP player = (EntityPlayerMP)event.player;

        MinecraftServer server = MinecraftServer.func_71276_C();
        // Team checks and config sync happen only when server.func_71262_S is true. Operators skip
        // the team checks but still receive the config.
        if (server.func_71262_S()) {
            if (!isPlayerOperator(player)) {
                Team playerTeam = Team.getPlayerTeam(player);
                // preventNoTeamJoins is tested first. A teamless player is kicked when it is on;
                // with it off, a teamless player passes both checks, because the second one needs
                // a team. The returns skip Team.handlePlayerLogin for kicked players.
                if (Config.preventNoTeamJoins && playerTeam == null) {
                    player.field_71135_a.func_147360_c("You are not in a team!");
                    return;
                } else if (Config.kickTeamMembersOnBaseCenterDeath &&
                        playerTeam != null && playerTeam.baseCenter == null) {
                    player.field_71135_a.func_147360_c("Your team has no BaseCenter!");
                    return;
                }
            }
            // The config is sent before Team.handlePlayerLogin runs for this player.
            Config.syncConfig(player);
        }

        Team.handlePlayerLogin(player);
    }

    @SuppressWarnings("unused")
    @SubscribeEvent
    public void onPlayerLogout(PlayerEvent.PlayerLoggedOutEvent event) {
        if (!(event.player instanceof EntityPlayerMP)) return;
        // CombatLogger handles the logout before Team does.
        CombatLogger.handlePlayerLogout((EntityPlayerMP)event.player);
        Team.handlePlayerLogout((EntityPlayerMP)event.player);
    }

    @SuppressWarnings("unused")
    @SubscribeEvent
    public void onPlayerRespawn(PlayerEvent.PlayerRespawnEvent event) {
        if (!(event.player instanceof EntityPlayerMP)) return;
        Team.handlePlayerRespawn((EntityPlayerMP)event.player);
    }

    @SubscribeEvent
    public void onServerTick(TickEvent.ServerTickEvent event) {
        // The teleport queue runs in the START phase of each tick and the combat logger in the
        // other phase, so each runs once per tick.
        if (event.phase == TickEvent.Phase.START) {
            PlayerTeleporterQueue.onServerTick();
        } else {
            CombatLogger.onServerTick();
        }
    }

    @SuppressWarnings("unused")
    @SubscribeEvent
    public void onPlayerNameFormat(net.minecraftforge.event.entity.player.PlayerEvent.NameFormat event) {
        // Where field_72995_K is true, the prefix comes from the codes ClientProxy received.
        // Otherwise it comes from the player's team; for example, team color "a" turns Steve into
        // "§aSteve". A player with no team keeps the name the event already had.
        if (event.entityPlayer.field_70170_p.field_72995_K) {
            event.displayname = ClientProxy.getUsernameColorCode(event.username) + event.username;
        } else {
            EntityPlayerMP player = (EntityPlayerMP)event.entityPlayer;

            Team team = Team.getPlayerTeam(player);
            if (team != null) {
                event.displayname = "§" + team.colorCode + event.username;
            }
        }
    }
}
