package net.minecraft.entity.ai;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for Minecraft's AI task list. */
public class EntityAITasks {
    public final List<Object> field_75782_a = new ArrayList<>();
}
