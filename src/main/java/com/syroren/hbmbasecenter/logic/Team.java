/*
 * Keeps named player teams in static maps and runs their lifecycle on a Minecraft server:
 * membership, each team's base-center entity and position, respawn placement and saving to and
 * loading from NBT. Membership is stored twice: as lowercase usernames that persist, and as caches
 * of online player objects that the login, logout and respawn handlers fill and empty. Every
 * change that must be saved calls NBTMapStorage.safeMarkDirty(). Name colour changes are broadcast
 * to all clients with UsernameColorCode packets. A new player's first login teleports them near
 * their team's base, and the server-stop hook clears every static map.
 */
package com.syroren.hbmbasecenter.logic;

import com.syroren.hbmbasecenter.entity.basecenter.EntityBaseCenter;
import com.syroren.hbmbasecenter.list.ColorCodes;
import com.syroren.hbmbasecenter.packet.PacketDispatcher;
import com.syroren.hbmbasecenter.packet.toclient.UsernameColorCode;
import com.syroren.hbmbasecenter.proxy.CommonProxy;

import java.util.HashMap;
import java.util.HashSet;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.nbt.NBTTagString;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.ChatComponentText;
import net.minecraft.util.ChatStyle;
import net.minecraft.util.ChunkCoordinates;
import net.minecraft.util.EnumChatFormatting;
import net.minecraft.util.IChatComponent;
import net.minecraft.world.World;

public class Team {

    /**
     * All teams keyed by their current name; the constructors add to it, rename re-keys it and
     * deleteTeam removes from it.
     */
    public static final HashMap<String, Team> teams = new HashMap<String, Team>();
    /**
     * Holds only online players who have a team, so handlePlayerLogin can send every existing
     * colour to a newcomer.
     */
    public static final HashMap<EntityPlayerMP, Team> playerTeamsCache = new HashMap<EntityPlayerMP, Team>();
    /**
     * Maps each team to its own memberPlayersCache set object, so changes to that set show here
     * without a second update.
     */
    public static final HashMap<Team, HashSet<EntityPlayerMP>> teamPlayersCache = new HashMap<Team, HashSet<EntityPlayerMP>>();
    /**
     * Maps lowercase usernames to teams and covers offline members too, so it is the lookup that
     * getPlayerTeam uses.
     */
    public static final HashMap<String, Team> usernameTeams = new HashMap<String, Team>();

    /**
     * Lowercase usernames of all members, online or not; this is what writeToNBT saves.
     */
    public final HashSet<String> memberNames = new HashSet<String>();
    /**
     * Members who have already had their first-login teleport; the set is persisted so the
     * teleport happens once until resetSpawns clears it.
     */
    public final HashSet<String> spawnedMemberNames = new HashSet<String>();
    public String name;
    public char colorCode;
    public final HashSet<EntityPlayerMP> memberPlayersCache = new HashSet<EntityPlayerMP>();

    public EntityBaseCenter baseCenter;
    /**
     * Only meaningful once positionSet is true; before that they stay 0.
     */
    public int posX, posY, posZ;
    private boolean positionSet = false;

    /**
     * Checks the name before registering, so a duplicate throws with the maps untouched; the
     * colour code is not validated here, unlike in setColorCode.
     */
    public Team(String name, char colorCode) throws RuntimeException {
        if (teamExists(name))
            throw new RuntimeException("Team '" + name + "' already exists");

        teams.put(name, this);
        teamPlayersCache.put(this, memberPlayersCache);
        this.name = name;
        this.colorCode = colorCode;
        NBTMapStorage.safeMarkDirty();
    }

    public static EntityPlayerMP getPlayer(String username) {
        // Lowercases the username before the lookup; callers treat a null result as the player
        // being offline.
        return MinecraftServer.func_71276_C().func_71203_ab().func_152612_a(username.toLowerCase());
    }

    public static boolean teamExists(String name) {
        return teams.get(name) != null;
    }

    public boolean isPositionSet() {
        return positionSet;
    }

    public void addMember(String username) {
        // Lowercasing keeps keys matching getPlayerTeam, which also lowercases.
        username = username.toLowerCase();
        Team oldTeam = usernameTeams.get(username);

        // Passing false keeps the usernameTeams and playerTeamsCache entries, which the next lines
        // overwrite with this team anyway.
        if (oldTeam != null)
            oldTeam.removeMember(username, false);

        memberNames.add(username);
        usernameTeams.put(username, this);
        EntityPlayerMP player = getPlayer(username);

        if (player != null) {
            playerTeamsCache.put(player, this);
            memberPlayersCache.add(player);
            // Runs after usernameTeams is updated, so the broadcast packet already carries this
            // team's colour.
            refreshPlayerDisplayName(player);
        }

        NBTMapStorage.safeMarkDirty();
    }

    public void removeMember(String username, boolean removeFromCache) {
        username = username.toLowerCase();
        memberNames.remove(username);
        spawnedMemberNames.remove(username);
        EntityPlayerMP player = getPlayer(username);

        if (removeFromCache) {
            // Only a full removal drops the username-to-team mapping; a move between teams leaves
            // it for addMember to replace.
            usernameTeams.remove(username);

            if (player != null)
                playerTeamsCache.remove(player);
        }

        if (player != null) {
            memberPlayersCache.remove(player);
            // When removeFromCache is true the mapping is already gone, so the broadcast sends an
            // empty colour code.
            refreshPlayerDisplayName(player);
        }

        NBTMapStorage.safeMarkDirty();
    }

    public void removeMember(String username) {
        removeMember(username, true);
    }

    public void setPosition(int x, int y, int z) {
        posX = x;
        posY = y;
        posZ = z;
        NBTMapStorage.safeMarkDirty();
        // Rounds each coordinate to the nearest integer with Math.round, so 10.5 becomes 11 and
        // -10.5 becomes -10.
        positionSet = true;
    }

    public void setPosition(EntityBaseCenter baseCenter) {
        int x = (int) Math.round(baseCenter.field_70165_t);
        int y = (int) Math.round(baseCenter.field_70163_u);
        int z = (int) Math.round(baseCenter.field_70161_v);
        setPosition(x, y, z);
    }

    public void setBaseCenter(EntityBaseCenter baseCenter) {
        // Returning early for the same entity keeps the next step from calling func_70106_y on the
        // base being set.
        if (this.baseCenter == baseCenter)
            return;

        // The previous base entity receives func_70106_y before being replaced, so a team ends up
        // with a single base entity.
        if (this.baseCenter != null)
            this.baseCenter.func_70106_y();

        this.baseCenter = baseCenter;
        setPosition(baseCenter);
        baseCenter.setTeam(this);
    }

    public void spawnBaseCenter(World world, int x, int y, int z) {
        EntityBaseCenter newBase = new EntityBaseCenter(world);
        newBase.field_98038_p = true;
        newBase.func_70634_a(x, y, z);
        // setBaseCenter runs before the entity is passed to world.func_72838_d, so it already has
        // its team and the team's position when added.
        setBaseCenter(newBase);
        world.func_72838_d(newBase);
    }

    public void spawnBaseCenter(World world, ChunkCoordinates chunkCoordinates) {
        spawnBaseCenter(world, chunkCoordinates.field_71574_a, chunkCoordinates.field_71572_b, chunkCoordinates.field_71573_c);
    }

    /**
     * Returns whether there was a base to delete; positionSet and the stored coordinates are kept,
     * so respawns still use the old position.
     */
    public boolean deleteBaseCenter() {
        if (baseCenter != null) {
            baseCenter.func_70106_y();
            baseCenter = null;
            return true;
        }

        return false;
    }

    /**
     * Matches by rounded position rather than by object, so an entity reloaded at the saved spot
     * counts as this team's base.
     */
    public boolean isTeamBaseCenter(EntityBaseCenter baseCenter) {
        if (!positionSet)
            return false;

        int x = (int) Math.round(baseCenter.field_70165_t);
        int y = (int) Math.round(baseCenter.field_70163_u);
        int z = (int) Math.round(baseCenter.field_70161_v);
        return x == posX && y == posY && z == posZ;
    }

    public void deleteTeam() {
        teams.remove(name);
        teamPlayersCache.remove(this);
        spawnedMemberNames.clear();

        // Iterates over a copy because removeMember removes from memberNames during the loop.
        for (String username : memberNames.toArray(new String[0]))
            removeMember(username);

        deleteBaseCenter();
        NBTMapStorage.safeMarkDirty();
    }

    /**
     * Marks storage dirty only when something was actually cleared.
     */
    public void resetSpawns() {
        if (!spawnedMemberNames.isEmpty()) {
            spawnedMemberNames.clear();
            NBTMapStorage.safeMarkDirty();
        }
    }

    /**
     * The existence check comes first, so a clash throws before the map is changed; returns the
     * previous name.
     */
    public String rename(String name) {
        if (teamExists(name))
            throw new RuntimeException("Team '" + name + "' already exists");

        String oldName = this.name;
        teams.remove(oldName);
        this.name = name;
        teams.put(name, this);
        NBTMapStorage.safeMarkDirty();
        return oldName;
    }

    public void setColorCode(char colorCode) {
        if (ColorCodes.getColorCode(colorCode) == null)
            throw new RuntimeException("Invalid color code!");

        this.colorCode = colorCode;

        for (EntityPlayerMP player : memberPlayersCache)
            refreshPlayerDisplayName(player);

        NBTMapStorage.safeMarkDirty();
    }

    public static Team getPlayerTeam(EntityPlayerMP player) {
        // Uses usernameTeams rather than playerTeamsCache, so it works for a player before the
        // login handler has filled the caches.
        return usernameTeams.get(player.func_70005_c_().toLowerCase());
    }

    /**
     * Two players with no team are not on the same team, so this returns false for them.
     */
    public static boolean arePlayersSameTeam(EntityPlayerMP player1, EntityPlayerMP player2) {
        Team team = getPlayerTeam(player1);
        return team != null && team == getPlayerTeam(player2);
    }

    public static void refreshPlayerDisplayName(EntityPlayerMP player) {
        sendPlayerColorCodePacket(player);
        player.refreshDisplayName();
    }

    public static void refreshUsernameDisplayName(String username) {
        EntityPlayerMP player = getPlayer(username);

        if (player != null)
            refreshPlayerDisplayName(player);
    }

    public void kickAllPlayers(String message) {
        // Iterates over a copy so memberPlayersCache can change while the loop runs; players for
        // whom CommonProxy.isPlayerOperator is true are skipped.
        for (EntityPlayerMP player : memberPlayersCache.toArray(new EntityPlayerMP[0])) {
            if (!CommonProxy.isPlayerOperator(player))
                player.field_71135_a.func_147360_c(message);
        }
    }

    public void handleBaseCenterStartDeath() {
        // The team name is shown in its own colour, then formatting resets to red text for the
        // rest of the message.
        MinecraftServer.func_71276_C().func_71203_ab().func_148539_a(new ChatComponentText("Team \u00a7" + colorCode + name + "\u00a7r\u00a7c's BaseCenter has been \u00a7ldestroyed!")
                .func_150255_a(new ChatStyle().func_150238_a(EnumChatFormatting.RED)));
    }

    public void handleBaseCenterDeath() {
        // Kicks only when the config flag is on and func_71262_S returns true.
        if (Config.kickTeamMembersOnBaseCenterDeath && MinecraftServer.func_71276_C().func_71262_S())
            kickAllPlayers("Your team's BaseCenter has been destroyed!");
    }

    public boolean canPlayerAttackTeam(EntityPlayerMP player) {
        // Checks only the online cache; any player not in it, including non-members, may attack.
        return !memberPlayersCache.contains(player);
    }

    public ChunkCoordinates getNearbySpawnPosition(World world) {
        if (!positionSet)
            throw new RuntimeException("Team has no set position!");

        // Picks a point on a circle around the base. With position (100, 64, 200),
        // randomRespawnDistance 10 and angle π/2: cos ≈ 0 and sin = 1, so the result is (100, 64,
        // 210); Y is never changed.
        double angle = world.field_73012_v.nextDouble() * Math.PI * 2d;
        int nearbyX = (int) Math.round(posX + Math.cos(angle) * Config.randomRespawnDistance);
        int nearbyZ = (int) Math.round(posZ + Math.sin(angle) * Config.randomRespawnDistance);
        return new ChunkCoordinates(nearbyX, posY, nearbyZ);
    }

    public void addChatComponentMessage(IChatComponent chatComponent) {
        for (EntityPlayerMP player : memberPlayersCache) {
            player.func_146105_b(chatComponent);
        }
    }

    public String getFormattedTeamName() {
        return "\u00a7" + colorCode + name + "\u00a7r";
    }

    public static void handlePlayerLogin(EntityPlayerMP player) {
        Team team = getPlayerTeam(player);
        // First broadcasts this player's own colour (or an empty code) to everyone.
        sendPlayerColorCodePacket(player, team);

        // Then sends the newcomer each colour already in use; this runs before the player is
        // cached, so their own entry is not sent again.
        for (EntityPlayerMP otherPlayer : playerTeamsCache.keySet()) {
            PacketDispatcher.wrapper.sendTo(new UsernameColorCode(otherPlayer.func_70005_c_(), playerTeamsCache.get(otherPlayer).colorCode), player);
        }

        if (team != null) {
            playerTeamsCache.put(player, team);
            team.memberPlayersCache.add(player);
            player.func_146105_b(new ChatComponentText("Welcome, " + player.func_70005_c_() + "! You are on team " + team.getFormattedTeamName() + "."));
            String username = player.func_70005_c_().toLowerCase();

            // A member not yet in spawnedMemberNames is teleported near the base once and the set
            // is saved; nothing moves the player if the team has no position.
            if (!team.spawnedMemberNames.contains(username)) {
                team.spawnedMemberNames.add(username);
                team.teleportPlayerNearBaseCenter(player);
                NBTMapStorage.safeMarkDirty();
            }
        }
    }

    public static void handlePlayerLogout(EntityPlayerMP player) {
        Team team = getPlayerTeam(player);
        // Broadcasts an empty code so clients stop colouring the departing name.
        sendPlayerColorCodePacket(player, "");

        if (team != null) {
            playerTeamsCache.remove(player);
            team.memberPlayersCache.remove(player);
        }
    }

    public static void sendPlayerColorCodePacket(EntityPlayerMP player, Team team) {
        // A null team maps to an empty colour code.
        sendPlayerColorCodePacket(player, team != null ? String.valueOf(team.colorCode) : "");
    }

    public static void sendPlayerColorCodePacket(EntityPlayerMP player, String colorCode) {
        sendUsernameColorCodePacket(player.func_70005_c_(), colorCode);
    }

    public static void sendPlayerColorCodePacket(EntityPlayerMP player) {
        sendPlayerColorCodePacket(player, getPlayerTeam(player));
    }

    public static void sendUsernameColorCodePacket(String username, String colorCode) {
        PacketDispatcher.wrapper.sendToAll(new UsernameColorCode(username, colorCode));
    }

    public void teleportPlayerNearBaseCenter(EntityPlayerMP player) {
        if (positionSet) {
            // The random target is chosen first; the player is then queued onto the block above
            // the base center, and later, with delay 20, to the random point.
            ChunkCoordinates randomChunkCoordinates = getNearbySpawnPosition(player.field_70170_p);
            PlayerTeleporterQueue.queuePlayer(player, new ChunkCoordinates(posX, posY + 1, posZ));
            PlayerTeleporterQueue.queuePlayer(player, randomChunkCoordinates, 20);
        }
    }

    public void teleportPlayerNearBaseCenter(EntityPlayerMP player, int delay) {
        if (positionSet) {
            ChunkCoordinates randomChunkCoordinates = getNearbySpawnPosition(player.field_70170_p);
            // Queues only the random point, using the caller's delay, with no stop on the base
            // itself.
            PlayerTeleporterQueue.queuePlayer(player, randomChunkCoordinates, delay);
        }
    }

    public static void handlePlayerRespawn(EntityPlayerMP player) {
        Team team = getPlayerTeam(player);

        if (team != null) {
            // A respawn makes a new player object, equal to the old one by entity id; it takes
            // the old one's place in the caches.
            playerTeamsCache.remove(player);
            playerTeamsCache.put(player, team);
            team.memberPlayersCache.remove(player);
            team.memberPlayersCache.add(player);
            team.teleportPlayerNearBaseCenter(player);
        }
    }

    public static void handleServerStopping() {
        // Clearing the static maps lets a later load in the same process rebuild teams; otherwise
        // the constructors would throw on the names left over.
        teams.clear();
        playerTeamsCache.clear();
        teamPlayersCache.clear();
        usernameTeams.clear();
    }

    public NBTTagCompound writeToNBT() {
        NBTTagCompound compound = new NBTTagCompound();
        compound.func_74778_a("name", name);
        compound.func_74778_a("colorCode", String.valueOf(colorCode));
        NBTTagList nbtMemberNames = new NBTTagList();

        for (String username : memberNames)
            nbtMemberNames.func_74742_a(new NBTTagString(username.toLowerCase()));

        compound.func_74782_a("memberNames", nbtMemberNames);

        // The spawned list and the position are written only when present; the reading constructor
        // checks for these keys.
        if (!spawnedMemberNames.isEmpty()) {
            NBTTagList nbtSpawnedMemberNames = new NBTTagList();

            for (String username : spawnedMemberNames)
                nbtSpawnedMemberNames.func_74742_a(new NBTTagString(username.toLowerCase()));

            compound.func_74782_a("spawnedMemberNames", nbtSpawnedMemberNames);
        }

        if (positionSet) {
            compound.func_74768_a("posX", posX);
            compound.func_74768_a("posY", posY);
            compound.func_74768_a("posZ", posZ);
        }

        return compound;
    }

    public static NBTTagList writeTeamsToNBT() {
        NBTTagList nbtTeams = new NBTTagList();

        // One compound per team in no set order, since teams is a HashMap.
        for (Team team : teams.values())
            nbtTeams.func_74742_a(team.writeToNBT());

        return nbtTeams;
    }

    public static void readTeamsFromNBT(NBTTagList nbtTeams) {
        int loadedTeams = 0;

        for (int i = 0; i < nbtTeams.func_74745_c(); i++) {
            // Each constructor registers the team itself; a duplicate name throws and ends the
            // loop, with no message printed.
            new Team(nbtTeams.func_150305_b(i));
            loadedTeams++;
        }

        System.out.println("Loaded " + loadedTeams + " team" + (loadedTeams != 1 ? "s" : "") + "!");
    }

    public Team(NBTTagCompound compound) throws RuntimeException {
        // Checks the name before registering, so a duplicate in the saved data throws with the
        // maps untouched.
        String name = compound.func_74779_i("name");

        if (teamExists(name))
            throw new RuntimeException("Team '" + name + "' already exists");

        this.name = name;
        // The team is registered before members are added; through addMember, a username listed
        // under two saved teams ends up in the one loaded last.
        teams.put(name, this);
        teamPlayersCache.put(this, memberPlayersCache);
        colorCode = compound.func_74779_i("colorCode").charAt(0);
        // Type 8 asks for a list of NBT strings.
        NBTTagList nbtMemberNames = compound.func_150295_c("memberNames", 8);

        for (int i = 0; i < nbtMemberNames.func_74745_c(); i++)
            addMember(nbtMemberNames.func_150307_f(i).toLowerCase());

        if (compound.func_74764_b("spawnedMemberNames")) {
            NBTTagList nbtSpawnedMemberNames = compound.func_150295_c("spawnedMemberNames", 8);

            for (int i = 0; i < nbtSpawnedMemberNames.func_74745_c(); i++)
                spawnedMemberNames.add(nbtSpawnedMemberNames.func_150307_f(i).toLowerCase());
        }

        if (compound.func_74764_b("posX"))
            setPosition(compound.func_74762_e("posX"), compound.func_74762_e("posY"), compound.func_74762_e("posZ"));

        NBTMapStorage.safeMarkDirty();
    }

}
