/*
 * Sprays a cone of particles from the front of an entity. It turns the entity's size into a range
 * and builds forward, right and up vectors from the given yaw and pitch in degrees. Then, for a
 * computed number of particles, it picks a random point in a cone that widens with distance and a
 * motion direction close to the entity's look vector. Each particle is emitted by a server
 * /particle command at that point. The persistent cnt2 value widens, lengthens and speeds up the
 * cone and adds more particles. Only the names flame, cloud and poof emit anything.
 */
package net.mcreator.minepieceallblue.procedures;

import net.mcreator.minepiece.procedures.ReturnEntitySizeProcedure;
import net.minecraft.commands.CommandSource;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.Vec2;
import net.minecraft.world.phys.Vec3;

public class ConeSphereMathProcedure {

    public static void execute(LevelAccessor world, Entity entity, double particle_amount, double pitchs, double speed, double yaws, String particle) {
        if (entity == null || particle == null)
            return;

        double px = 0;
        double py = 0;
        double pz = 0;
        double motionX = 0;
        double motionY = 0;
        double motionZ = 0;

        double yaw = 0;      // Converted yaw in radians
        double pitch = 0;    // Converted pitch in radians

        double foward = 0;
        double side = 0;

        double rightX = 0, rightZ = 0;
        double upX = 0, upY = 0, upZ = 0;
        double forwardX = 0, forwardY = 0, forwardZ = 0;

        double particle_speed = 0;

        double height = 0;
        double angle = 0;
        double radius = 0;
        double spreadSide = 0;
        double spreadHeight = 0;
        double spreadAmount = 0;
        double coneSpread = 0;

        double range = 0;

        Vec3 coneDirection = Vec3.f_82478_;
        Vec3 forwardDir = Vec3.f_82478_;

        // Convert degrees to radians for aligning motion with POV
        yaw = Math.toRadians(yaws);
        pitch = Math.toRadians(pitchs);

        // Range is 1.25 times the entity's size; a size of 2 gives 2.5.
        range = ReturnEntitySizeProcedure.execute(entity) * 1.25;

        // Forward vector
        forwardX = Math.sin(yaw) * -1 * Math.cos(pitch);
        forwardY = Math.sin(pitch) * -1;
        forwardZ = Math.cos(yaw) * Math.cos(pitch);

        // Right vector (perpendicular to forward in the horizontal plane)
        rightX = Math.cos(yaw);
        rightZ = Math.sin(yaw);

        // Up vector (perpendicular to both forward and right)
        upX = Math.sin(pitch) * -1 * Math.sin(yaw);
        upY = Math.cos(pitch);
        upZ = Math.sin(pitch) * Math.cos(yaw);

        //Saving Forward as a vector for vector usage throughout the rest of the method
        forwardDir = new Vec3(entity.m_20154_().f_82479_, entity.m_20154_().f_82480_, entity.m_20154_().f_82481_);

        //Make sure its a unit direction
        forwardDir = forwardDir.m_82541_();

        // With cnt2 at 0 the spread is 0.12, and each unit of cnt2 adds 0.05.
        coneSpread = 0.12 + entity.getPersistentData().m_128459_("cnt2")*0.05;
        // With particle_amount 1, range 2.5 and cnt2 0 the bound is 7.5, truncated to 7; cnt2 3
        // gives 13.5, so 13. A zero or negative total emits nothing.
        for (int i = 0; i < (int)(particle_amount*range*3 + (entity.getPersistentData().m_128459_("cnt2")*2)); i++) {
            // Pick a random point inside the cone
            angle = Mth.m_216263_(RandomSource.m_216327_(), 0, Math.PI * 2);
            // Maps the roll from [-1, 1] to [0, 1], where 0 is the near end of the cone and 1 the
            // far end.
            height = ((Mth.m_216263_(RandomSource.m_216327_(), -1, 1) + 1) / 2);
            // The square root spreads points evenly over the disc instead of bunching them at its
            // centre. The last factor grows from 0.25 at height 0 to 2.0 at height 1, which gives
            // the cone shape.
            radius = Math.sqrt(Mth.m_216263_(RandomSource.m_216327_(), 0, 1)) * (0.05 * range + entity.getPersistentData().m_128459_("cnt2")*0.05) * (0.25 + (height * 1.75));
            side = Math.cos(angle) * radius;
            spreadHeight = Math.sin(angle) * radius;
            // Distance ahead starts at 0.75 of the width and adds up to 1.5 + 0.75·range +
            // 0.4·cnt2. For width 0.6, range 2.5 and cnt2 0 it runs from 0.45 to 3.825.
            foward = (entity.m_20205_() * 0.75) + (height * (1.5 + range * 0.75 + entity.getPersistentData().m_128459_("cnt2")*0.4));

            // Spread vector around the forward vector
            spreadAmount = Mth.m_216263_(RandomSource.m_216327_(), 0, coneSpread * (0.35 + (height * 0.65)));
            spreadSide = Math.cos(angle) * spreadAmount;

            // It uses the same angle as the position, so a particle on one side of the cone also
            // drifts to that side. It is normalised, so only particle_speed sets how fast it
            // moves.
            coneDirection = new Vec3(
                    forwardDir.m_7096_() + (spreadSide * rightX) + (spreadAmount * Math.sin(angle) * upX),
                    forwardDir.m_7098_() + (spreadAmount * Math.sin(angle) * upY),
                    forwardDir.m_7094_() + (spreadSide * rightZ) + (spreadAmount * Math.sin(angle) * upZ)
            ).m_82541_();

            //Apply particle position to the circle sphere
            px = entity.m_20185_() + (forwardDir.m_7096_() * (0.15 + entity.m_20205_() * 0.2)) + (side * rightX) + (foward * forwardX) + (spreadHeight * upX);
            // Vertically the cone starts from half the entity's height, not from its feet.
            py = entity.m_20186_() + (entity.m_20206_() * 0.5) + (forwardDir.m_7098_() * (0.15 + entity.m_20205_() * 0.2)) + (foward * forwardY) + (spreadHeight * upY);
            pz = entity.m_20189_() + (forwardDir.m_7094_() * (0.15 + entity.m_20205_() * 0.2)) + (side * rightZ) + (foward * forwardZ) + (spreadHeight * upZ);

            // Apply directional motion based on eye direction
            motionX = coneDirection.m_7096_();
            motionY = coneDirection.m_7098_();
            motionZ = coneDirection.m_7094_();

            particle_speed = speed + entity.getPersistentData().m_128459_("cnt2")*0.05;

            // A count of 0 makes the command treat the three delta values as a direction scaled by
            // particle_speed, not as a spread box.
            if(particle.equals("flame")) {
                if (world instanceof ServerLevel _level)
                    _level.m_7654_().m_129892_().m_230957_(new CommandSourceStack(CommandSource.f_80164_, new Vec3(px, py, pz), Vec2.f_82462_, _level, 4, "", Component.m_237113_(""), _level.m_7654_(), null).m_81324_(),
                            "/particle minecraft:flame ~ ~ ~ " + motionX + " " + motionY + " " + motionZ + " " + particle_speed + " 0 force");
            } else if (particle.equals("cloud")) {
                if (world instanceof ServerLevel _level)
                    _level.m_7654_().m_129892_().m_230957_(new CommandSourceStack(CommandSource.f_80164_, new Vec3(px, py, pz), Vec2.f_82462_, _level, 4, "", Component.m_237113_(""), _level.m_7654_(), null).m_81324_(),
                            "/particle minecraft:cloud ~ ~ ~ " + motionX + " " + motionY + " " + motionZ + " " + particle_speed + " 0 force");
            } else if (particle.equals("poof")) {
                if (world instanceof ServerLevel _level)
                    _level.m_7654_().m_129892_().m_230957_(new CommandSourceStack(CommandSource.f_80164_, new Vec3(px, py, pz), Vec2.f_82462_, _level, 4, "", Component.m_237113_(""), _level.m_7654_(), null).m_81324_(),
                            "/particle minecraft:poof ~ ~ ~ " + motionX + " " + motionY + " " + motionZ + " " + particle_speed + " 0 force");
            }
        }
    }

}
