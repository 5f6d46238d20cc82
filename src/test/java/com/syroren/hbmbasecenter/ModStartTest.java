/*
 * Checks, against a freshly started server, that loading registered the entity, packets, commands
 * and renderer, that config values outside their bounds are corrected on load, and that the
 * model's texture and sound files are on the classpath.
 */
package com.syroren.hbmbasecenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.syroren.hbmbasecenter.entity.basecenter.EntityBaseCenter;
import com.syroren.hbmbasecenter.entity.basecenter.ModelBaseCenter;
import com.syroren.hbmbasecenter.entity.basecenter.RendererBaseCenter;
import com.syroren.hbmbasecenter.entity.basecenter.RendererProbe;
import com.syroren.hbmbasecenter.logic.Config;
import cpw.mods.fml.client.registry.RenderingRegistry;
import cpw.mods.fml.common.registry.EntityRegistry;
import java.awt.image.BufferedImage;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import javax.imageio.ImageIO;
import net.minecraft.client.model.ModelRenderer;
import org.junit.Test;

/** Jobs 1, 2 and 18: the mod starts whole, its config file works, and the base center can be drawn. */
public class ModStartTest extends ModHarness {

    @Test
    public void modStartRegistersEntityMessagesCommandsAndHandlers() {
        assertSame(EntityBaseCenter.class, EntityRegistry.classes.get("BaseCenter"));
        // One console run touches each registered part: the client toggle command, the team chat
        // command, the team command, and the two packets the client receives.
        run("login Alice", "Alice /toggleteamchat on", "Alice /teamchat hi", "/team list", "tick 1");
        assertLogged("client <- hbmbasecenter:ConfigSync", "client <- hbmbasecenter:UsernameColorCode",
                "Alice (client) <- \u00a7aTeam chat is now \u00a72on\u00a7a!", "Alice <- \u00a7cYou are not in a team!",
                "console <- \u00a7fTeam list (0):");
    }

    @Test
    public void configWritesDefaultsAndKeepsEditedValuesWithinBounds() throws Exception {
        String written = new String(Files.readAllBytes(configFile.toPath()), StandardCharsets.UTF_8);
        assertTrue(written.contains("I:maxHealth=2000") && written.contains("B:combatLogEnabled=true") && written.contains("        nuclearBlast"));
        // Each override tests a rule: 500 health is kept, 0 stages rises to 1, a respawn distance
        // of 1 rises to 3, a negative reflect share becomes 0, a duration that is not a number
        // falls back to 600, and the damage list shrinks to fall alone.
        configure("BaseCenter:I:maxHealth=500", "BaseCenter:I:immunityStages=0", "BaseCenter:I:randomRespawnDistance=1",
                "BaseCenter:S:reflectMeleePercentage=-5", "Teams:I:combatLogDuration=soon", "BaseCenter:S:allowedDamageTypes <\nfall\n>");
        assertEquals(500, Config.baseCenterMaxHealth);
        assertEquals(1, Config.baseCenterImmunityStages);
        assertEquals(3, Config.randomRespawnDistance);
        assertEquals(0f, Config.reflectMeleePercentage, 0f);
        assertEquals(600, Config.combatLogDuration);
        assertEquals(1, Config.baseCenterAllowedDamageTypes.size());
        // Only fall counts now and one stage means no boundary, so 500 - 100 = 400.
        run("login Alice op", "/team create Red c", "Alice /team spawncenter Red", "damage Red physical 100", "damage Red fall 100");
        assertEquals(400f, com.syroren.hbmbasecenter.logic.Team.teams.get("Red").baseCenter.getBaseCenterHealth(), 0f);
    }

    @Test
    public void baseCenterRendererIsRegisteredWithItsModelTextureAndSounds() throws Exception {
        assertTrue(RenderingRegistry.renderers.get(EntityBaseCenter.class) instanceof RendererBaseCenter);
        ModelBaseCenter model = new ModelBaseCenter();
        BufferedImage texture = ImageIO.read(getClass().getClassLoader().getResource(RendererProbe.texturePath()));
        // The texture must match the size the model declares, 192 by 96.
        assertEquals(model.field_78090_t, texture.getWidth());
        assertEquals(model.field_78089_u, texture.getHeight());
        // A scale of 0.0625 draws one model unit as a sixteenth of a block.
        model.func_78088_a(null, 0, 0, 0, 0, 0, 0.0625F);
        ModelRenderer box = model.base;
        assertEquals(1, box.rendered.size());
        // 48 units (3 blocks) each way, from the feet (y 24) up.
        assertEquals("[-24.0, -48.0, -24.0, 48.0, 48.0, 48.0]", java.util.Arrays.toString(box.boxes.get(0)));
        assertEquals(24F, box.field_78797_d, 0F);
        // Both sounds must be listed in sounds.json and have an .ogg file of the same name.
        String sounds = new String(Files.readAllBytes(new java.io.File("classes/assets/hbmbasecenter/sounds.json").toPath()), StandardCharsets.UTF_8);
        for (String sound : new String[] { "basecenter_damage", "basecenter_collapse" }) {
            assertTrue(sounds.contains("\"" + sound + "\""));
            assertNotNull(getClass().getClassLoader().getResource("assets/hbmbasecenter/sounds/" + sound + ".ogg"));
        }
    }
}
