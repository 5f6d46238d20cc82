package com.syroren.hbmbasecenter.mixin.early;

import com.syroren.hbmbasecenter.commands.client.TeamChatToggle;

import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.EntityClientPlayerMP;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * While team chat is toggled on, a chat line that is not a command is sent as /teamchat instead.
 */
@Mixin(EntityClientPlayerMP.class)
public class MixinEntityClientPlayerMP {

    @SuppressWarnings("unused")
    @Inject(method = "sendChatMessage", at = @At("HEAD"), cancellable = true)
    private void onSendChatMessage(String message, CallbackInfo ci) {
        if (TeamChatToggle.toggle && !message.startsWith("/")) {
            // The client's own player is the one sending; the new line starts with "/", so it
            // passes through here unchanged.
            Minecraft.func_71410_x().field_71439_g.func_71165_d("/teamchat " + message);
            ci.cancel();
        }
    }
}
