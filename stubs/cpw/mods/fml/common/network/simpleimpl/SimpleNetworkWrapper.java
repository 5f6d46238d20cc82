package cpw.mods.fml.common.network.simpleimpl;

import cpw.mods.fml.relauncher.Side;
import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;
import java.util.HashMap;
import java.util.Map;
import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.server.MinecraftServer;

/**
 * Stand-in for FML's SimpleNetworkWrapper. A message bound for the console's own client is written
 * to a ByteBuf behind its discriminator, read back into a new instance and handed to the handler.
 */
public class SimpleNetworkWrapper {
    private final String channel;
    private final Map<Class<?>, Integer> discriminators = new HashMap<>();
    private final Map<Integer, Class<?>[]> registered = new HashMap<>();

    public SimpleNetworkWrapper(String channel) {
        this.channel = channel;
    }

    /**
     * The side is ignored; every registered message can reach the client handler.
     */
    public <REQ extends IMessage, REPLY extends IMessage> void registerMessage(
            Class<? extends IMessageHandler<REQ, REPLY>> handler, Class<REQ> message, int discriminator, Side side) {
        discriminators.put(message, discriminator);
        registered.put(discriminator, new Class<?>[] { message, handler });
    }

    public void sendTo(IMessage message, EntityPlayerMP player) {
        if (Minecraft.func_71410_x().isClientOf(player)) deliver(message);
    }

    public void sendToAll(IMessage message) {
        if (Minecraft.func_71410_x().field_71439_g != null) deliver(message);
    }

    @SuppressWarnings({ "unchecked", "rawtypes" })
    private void deliver(IMessage message) {
        ByteBuf buf = Unpooled.buffer();
        buf.writeByte(discriminators.get(message.getClass()));
        message.toBytes(buf);
        try {
            // A new handler is built for each message, not once at registration as in FML, and its
            // reply is dropped.
            Class<?>[] classes = registered.get((int) buf.readByte());
            IMessage received = (IMessage) classes[0].newInstance();
            received.fromBytes(buf);
            MinecraftServer.log("client <- " + channel + ":" + classes[0].getSimpleName());
            ((IMessageHandler) classes[1].newInstance()).onMessage(received, new MessageContext());
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
    }
}
