/*
 * Registers the mod's dragon race objects into the race registry supplied by the Tensura library,
 * and publishes a ResourceLocation constant for each one so other code can refer to a race by id.
 * The class subscribes to the mod event bus. When Forge fires a RegisterEvent, the register
 * handler passes the race registry's key to the event, and the lambda adds entries only when that
 * event is for the race registry. The constants and the registration names are kept in step by
 * hand: each constant's path is the same string passed to the helper.
 */
package com.GalbeBex.anitensura.Registry.Races;

import com.GalbeBex.anitensura.Races.Dragons.ArchDragonRace;
import com.GalbeBex.anitensura.Races.Dragons.ArchDragonSubRace;
import com.GalbeBex.anitensura.Races.Dragons.DeathDragonRace;
import com.GalbeBex.anitensura.Races.Dragons.DragonLordRace;
import com.GalbeBex.anitensura.Races.Dragons.ElementDragonRace;
import com.GalbeBex.anitensura.Races.Dragons.GehennaDragonRace;
import com.GalbeBex.anitensura.Races.Dragons.GroundDragonSubRace;
import com.GalbeBex.anitensura.Races.Dragons.LesserDragonRace;
import com.GalbeBex.anitensura.Races.Dragons.MediumDragonRace;
import com.GalbeBex.anitensura.Races.Dragons.TrueDragonRace;
import com.GalbeBex.anitensura.Races.Dragons.ZombieDragonRace;
import com.GalbeBex.anitensura.Races.Dragons.eledragons.DarkElementDragonRace;
import com.GalbeBex.anitensura.Races.Dragons.eledragons.EarthElementDragonRace;
import com.GalbeBex.anitensura.Races.Dragons.eledragons.FireElementDragonRace;
import com.GalbeBex.anitensura.Races.Dragons.eledragons.LightElementDragonRace;
import com.GalbeBex.anitensura.Races.Dragons.eledragons.LightningElementDragonRace;
import com.GalbeBex.anitensura.Races.Dragons.eledragons.SpaceElementDragonRace;
import com.GalbeBex.anitensura.Races.Dragons.eledragons.TypedElementDragonRace;
import com.GalbeBex.anitensura.Races.Dragons.eledragons.WaterElementDragonRace;
import com.GalbeBex.anitensura.Races.Dragons.eledragons.WindElementDragonRace;
import com.GalbeBex.anitensura.Races.Dragons.sarchdragons.DarkArchDragonSubRace;
import com.GalbeBex.anitensura.Races.Dragons.sarchdragons.EarthArchDragonSubRace;
import com.GalbeBex.anitensura.Races.Dragons.sarchdragons.FireArchDragonSubRace;
import com.GalbeBex.anitensura.Races.Dragons.sarchdragons.LightArchDragonSubRace;
import com.GalbeBex.anitensura.Races.Dragons.sarchdragons.LightningArchDragonSubRace;
import com.GalbeBex.anitensura.Races.Dragons.sarchdragons.SpaceArchDragonSubRace;
import com.GalbeBex.anitensura.Races.Dragons.sarchdragons.WaterArchDragonSubRace;
import com.GalbeBex.anitensura.Races.Dragons.sarchdragons.WindArchDragonSubRace;
import com.github.manasmods.tensura.registry.race.TensuraRaces;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.RegisterEvent;

@Mod.EventBusSubscriber(
        modid = "anitensura",
        bus = Mod.EventBusSubscriber.Bus.MOD
)
public class AniTenRaces {
    /**
     * All ids use the "anitensura" namespace and a path equal to the name registered below.
     * Changing a path here without changing the matching helper.register string would leave the
     * constant pointing at an id that holds no race.
     */
    public static final ResourceLocation LESSER_DRAGON = new ResourceLocation("anitensura", "lesser_dragon");
    public static final ResourceLocation MEDIUM_DRAGON = new ResourceLocation("anitensura", "medium_dragon");
    public static final ResourceLocation SUBSPECIES_GROUND_DRAGON = new ResourceLocation("anitensura", "subspecies_ground_dragon");
    /**
     * The arch dragon line has a base race, a generic subspecies, and eight element-specific
     * subspecies (light, dark, space, lightning, earth, water, fire, wind), whose paths all end in
     * _subspecies_arch_dragon.
     */
    public static final ResourceLocation ARCH_DRAGON = new ResourceLocation("anitensura", "arch_dragon");
    public static final ResourceLocation SUBSPECIES_ARCH_DRAGON = new ResourceLocation("anitensura", "subspecies_arch_dragon");
    public static final ResourceLocation LIGHT_SUBSPECIES_ARCH_DRAGON = new ResourceLocation("anitensura", "light_subspecies_arch_dragon");
    public static final ResourceLocation DARK_SUBSPECIES_ARCH_DRAGON = new ResourceLocation("anitensura", "dark_subspecies_arch_dragon");
    public static final ResourceLocation SPACE_SUBSPECIES_ARCH_DRAGON = new ResourceLocation("anitensura", "space_subspecies_arch_dragon");
    public static final ResourceLocation LIGHTNING_SUBSPECIES_ARCH_DRAGON = new ResourceLocation("anitensura", "lightning_subspecies_arch_dragon");
    public static final ResourceLocation EARTH_SUBSPECIES_ARCH_DRAGON = new ResourceLocation("anitensura", "earth_subspecies_arch_dragon");
    public static final ResourceLocation WATER_SUBSPECIES_ARCH_DRAGON = new ResourceLocation("anitensura", "water_subspecies_arch_dragon");
    public static final ResourceLocation FIRE_SUBSPECIES_ARCH_DRAGON = new ResourceLocation("anitensura", "fire_subspecies_arch_dragon");
    public static final ResourceLocation WIND_SUBSPECIES_ARCH_DRAGON = new ResourceLocation("anitensura", "wind_subspecies_arch_dragon");

    /**
     * Element dragons follow the same pattern: one generic id plus the same eight elements, each
     * path ending in _element_dragon.
     */
    public static final ResourceLocation ELEMENT_DRAGON = new ResourceLocation("anitensura", "element_dragon");
    public static final ResourceLocation LIGHT_ELEMENT_DRAGON = new ResourceLocation("anitensura", "light_element_dragon");
    public static final ResourceLocation DARK_ELEMENT_DRAGON = new ResourceLocation("anitensura", "dark_element_dragon");
    public static final ResourceLocation SPACE_ELEMENT_DRAGON = new ResourceLocation("anitensura", "space_element_dragon");
    public static final ResourceLocation LIGHTNING_ELEMENT_DRAGON = new ResourceLocation("anitensura", "lightning_element_dragon");
    public static final ResourceLocation EARTH_ELEMENT_DRAGON = new ResourceLocation("anitensura", "earth_element_dragon");
    public static final ResourceLocation WATER_ELEMENT_DRAGON = new ResourceLocation("anitensura", "water_element_dragon");
    public static final ResourceLocation FIRE_ELEMENT_DRAGON = new ResourceLocation("anitensura", "fire_element_dragon");
    public static final ResourceLocation WIND_ELEMENT_DRAGON = new ResourceLocation("anitensura", "wind_element_dragon");

    public static final ResourceLocation DRAGON_LORD = new ResourceLocation("anitensura", "dragon_lord");
    public static final ResourceLocation ZOMBIE_DRAGON = new ResourceLocation("anitensura", "zombie_dragon");
    public static final ResourceLocation DEATH_DRAGON = new ResourceLocation("anitensura", "death_dragon");
    public static final ResourceLocation GEHENNA_DRAGON = new ResourceLocation("anitensura", "gehenna_dragon");
    public static final ResourceLocation TRUE_DRAGON = new ResourceLocation("anitensura", "true_dragon");
    /**
     * The Java name and the path differ here, so lookups by string must use z_e_drag_template,
     * which is the name registered for TypedElementDragonRace.
     */
    public static final ResourceLocation TYPED_ELEMENT_DRAGON = new ResourceLocation("anitensura", "z_e_drag_template");

    /**
     * Runs once for each RegisterEvent firing, and Forge raises that event separately for each
     * registry. Java evaluates arguments before the call, so RACE_REGISTRY.get() and
     * getRegistryKey() run on every firing. event.register invokes the lambda only when the
     * event's registry key equals the race registry key, so the races are constructed only during
     * the race registry's firing.
     */
    @SubscribeEvent
    public static void register(RegisterEvent event) {
        // The race registry is read here, at registration time, so it must already exist.
        event.register(TensuraRaces.RACE_REGISTRY.get().getRegistryKey(), (helper) -> {
            // Each call creates a new race instance and binds it under the active mod namespace
            // with the given path. The race objects are built inside the lambda, so none exist
            // before the race registry's registration runs.
            helper.register("lesser_dragon", new LesserDragonRace());
            helper.register("medium_dragon", new MediumDragonRace());
            helper.register("subspecies_ground_dragon", new GroundDragonSubRace());
            helper.register("arch_dragon", new ArchDragonRace());
            helper.register("subspecies_arch_dragon", new ArchDragonSubRace());
            // These eight registrations pair one-to-one with the element subspecies constants, so
            // adding an element means adding both a constant above and a line here.
            helper.register("light_subspecies_arch_dragon", new LightArchDragonSubRace());
            helper.register("dark_subspecies_arch_dragon", new DarkArchDragonSubRace());
            helper.register("space_subspecies_arch_dragon", new SpaceArchDragonSubRace());
            helper.register("lightning_subspecies_arch_dragon", new LightningArchDragonSubRace());
            helper.register("earth_subspecies_arch_dragon", new EarthArchDragonSubRace());
            helper.register("water_subspecies_arch_dragon", new WaterArchDragonSubRace());
            helper.register("fire_subspecies_arch_dragon", new FireArchDragonSubRace());
            helper.register("wind_subspecies_arch_dragon", new WindArchDragonSubRace());
            // The element dragon block mirrors the subspecies block: the generic race first, then
            // one concrete class per element.
            helper.register("element_dragon", new ElementDragonRace());
            helper.register("light_element_dragon", new LightElementDragonRace());
            helper.register("dark_element_dragon", new DarkElementDragonRace());
            helper.register("space_element_dragon", new SpaceElementDragonRace());
            helper.register("lightning_element_dragon", new LightningElementDragonRace());
            helper.register("earth_element_dragon", new EarthElementDragonRace());
            helper.register("water_element_dragon", new WaterElementDragonRace());
            helper.register("fire_element_dragon", new FireElementDragonRace());
            helper.register("wind_element_dragon", new WindElementDragonRace());
            helper.register("dragon_lord", new DragonLordRace());
            helper.register("zombie_dragon", new ZombieDragonRace());
            helper.register("death_dragon", new DeathDragonRace());
            helper.register("gehenna_dragon", new GehennaDragonRace());
            helper.register("true_dragon", new TrueDragonRace());
            helper.register("z_e_drag_template", new TypedElementDragonRace());
        });
    }
}
