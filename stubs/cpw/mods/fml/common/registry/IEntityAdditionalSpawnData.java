package cpw.mods.fml.common.registry;

import io.netty.buffer.ByteBuf;

/** Stand-in for FML's IEntityAdditionalSpawnData. */
public interface IEntityAdditionalSpawnData {
    void writeSpawnData(ByteBuf buffer);
    void readSpawnData(ByteBuf buffer);
}
