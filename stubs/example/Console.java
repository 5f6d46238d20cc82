package example;

import com.hbm.extprop.HbmLivingProps;
import com.hbm.util.ContaminationUtil;
import com.syroren.hbmbasecenter.logic.Team;
import cpw.mods.fml.common.Loader;
import cpw.mods.fml.relauncher.Side;
import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import net.minecraft.block.BlockPistonBase;
import net.minecraft.client.Minecraft;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.DamageSource;
import net.minecraftforge.client.ClientCommandHandler;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.world.BlockEvent;

/**
 * The example console: it does the host's part. It loads the mod jar through the stand-in Loader,
 * runs a dedicated server on the run folder (a second run is a restart) and a client whose player
 * is the one named on the command line, and reads lines from standard input:
 * <pre>
 * login NAME [op]            logout NAME             respawn NAME
 * NAME /cmd args             /cmd args (console)     NAME say text
 * tab NAME /team c           hit ATTACKER TARGET AMOUNT     damage TARGET TYPE AMOUNT
 * tp NAME X Y Z              place NAME X Y Z        piston X Y Z SIDE
 * rad TARGET VALUE           tick N                  players            stop
 * </pre>
 * A TARGET is an online player or a team's base center.
 */
public class Console {

    public static void main(String[] args) throws Exception {
        Minecraft.func_71410_x().clientName = args.length > 0 ? args[0] : "Alice";
        File runDir = new File(args.length > 1 ? args[1] : "run");
        Loader.load(new File("target/hbmbasecenter-1.0.jar"), Side.CLIENT, runDir);
        MinecraftServer server = MinecraftServer.start(runDir);
        System.out.println("Client player: " + Minecraft.func_71410_x().clientName + ". Type lines; 'stop' ends.");
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, "UTF-8"));
        for (String line; (line = in.readLine()) != null; ) {
            if (line.trim().isEmpty()) continue;
            System.out.println("> " + line.trim());
            try {
                if (!run(server, line.trim())) break;
            } catch (RuntimeException e) {
                System.out.println("error: " + e.getMessage());
            }
        }
        server.stop();
    }

    /** Runs one console line; false once it is 'stop'. */
    public static boolean run(MinecraftServer server, String line) {
        String[] w = line.split(" ");
        switch (w[0]) {
            case "login":
                server.login(w[1], w.length > 2 && w[2].equals("op")).field_71071_by.items.add("iron sword");
                break;
            case "logout":
                server.logout(player(server, w[1]));
                break;
            case "respawn":
                server.respawn(player(server, w[1]));
                break;
            case "tab":
                System.out.println(server.commandManager.func_71558_b(player(server, w[1]), line.substring(line.indexOf('/') + 1)));
                break;
            case "hit":
                target(server, w[2]).func_70097_a(DamageSource.func_76365_a(player(server, w[1])), Float.parseFloat(w[3]));
                break;
            case "damage":
                target(server, w[1]).func_70097_a(new DamageSource(w[2]), Float.parseFloat(w[3]));
                break;
            case "tp":
                player(server, w[1]).func_70634_a(Double.parseDouble(w[2]), Double.parseDouble(w[3]), Double.parseDouble(w[4]));
                break;
            case "place": {
                int x = Integer.parseInt(w[2]), y = Integer.parseInt(w[3]), z = Integer.parseInt(w[4]);
                boolean refused = MinecraftForge.EVENT_BUS.post(new BlockEvent.PlaceEvent(server.world, x, y, z, player(server, w[1])));
                if (!refused) server.world.placeBlock(x, y, z);
                MinecraftServer.log("block at " + x + ", " + y + ", " + z + (refused ? " refused" : " placed"));
                break;
            }
            case "piston": {
                boolean extends_ = BlockPistonBase.func_150077_h(server.world, Integer.parseInt(w[1]), Integer.parseInt(w[2]), Integer.parseInt(w[3]), Integer.parseInt(w[4]));
                MinecraftServer.log("piston at " + w[1] + ", " + w[2] + ", " + w[3] + " side " + w[4] + (extends_ ? " extends" : " can't extend"));
                break;
            }
            case "rad": {
                EntityLivingBase target = target(server, w[1]);
                float value = Float.parseFloat(w[2]);
                HbmLivingProps.setRadiation(target, value);
                HbmLivingProps.setRadBuf(target, value);
                HbmLivingProps.setRadEnv(target, value);
                HbmLivingProps.setDigamma(target, value);
                MinecraftServer.log(w[1] + ": rad immune " + ContaminationUtil.isRadImmune(target) + ", rad " + HbmLivingProps.getRadiation(target)
                        + ", buffer " + HbmLivingProps.getRadBuf(target) + ", env " + HbmLivingProps.getRadEnv(target) + ", digamma " + HbmLivingProps.getDigamma(target));
                break;
            }
            case "tick":
                for (int i = Integer.parseInt(w[1]); i > 0; i--) server.tick();
                break;
            case "players":
                for (EntityPlayerMP p : server.func_71203_ab().field_72404_b) {
                    EntityPlayer twin = Minecraft.func_71410_x().twin(p.func_70005_c_());
                    System.out.println(p.func_70005_c_() + " at " + p.field_70165_t + ", " + p.field_70163_u + ", " + p.field_70161_v + ", health "
                            + p.func_110143_aJ() + ", shown as '" + p.getDisplayName() + "' on the server, '" + (twin == null ? "-" : twin.getDisplayName()) + "' on the client");
                }
                break;
            case "stop":
                return false;
            default:
                if (line.startsWith("/")) server.commandManager.func_71556_a(server, line);
                else type(server, player(server, w[0]), line.substring(w[0].length() + 1).replaceFirst("^say ", ""));
        }
        return true;
    }

    /** A line a player types: on the console's own client, its client commands come first and the rest goes through its chat. */
    private static void type(MinecraftServer server, EntityPlayerMP player, String text) {
        Minecraft mc = Minecraft.func_71410_x();
        if (!mc.isClientOf(player)) server.chat(player, text);
        else if (ClientCommandHandler.instance.func_71556_a(mc.field_71439_g, text) == 0) mc.field_71439_g.func_71165_d(text);
    }

    private static EntityPlayerMP player(MinecraftServer server, String name) {
        EntityPlayerMP player = server.func_71203_ab().func_152612_a(name);
        if (player == null) throw new IllegalArgumentException(name + " is not online");
        return player;
    }

    private static EntityLivingBase target(MinecraftServer server, String name) {
        EntityPlayerMP player = server.func_71203_ab().func_152612_a(name);
        Team team = Team.teams.get(name);
        if (player == null && (team == null || team.baseCenter == null)) throw new IllegalArgumentException(name + " is neither a player nor a team with a base center");
        return player != null ? player : team.baseCenter;
    }
}
