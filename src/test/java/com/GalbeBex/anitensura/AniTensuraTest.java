/*
 * Checks the mod end to end against the host. Each test writes a config through load, which starts
 * the mod and returns the registered race ids, then fetches races by id to check registration,
 * evolution links, progress math, random branching and the lesser dragon's ability. Players are
 * bare ServerPlayer or LocalPlayer objects: base EP is set directly, and essence counts are
 * recorded as statistic increments, which both player kinds feed into. Because load overwrites one
 * shared config file, each test loads before reading any config-driven value.
 */
package com.GalbeBex.anitensura;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.GalbeBex.anitensura.Races.EvolutionReqChecker;
import com.GalbeBex.anitensura.Races.RaceRandomizer;
import com.GalbeBex.anitensura.Registry.Races.AniTenRaces;
import com.github.manasmods.tensura.capability.race.TensuraPlayerCapability;
import com.github.manasmods.tensura.race.Race;
import com.github.manasmods.tensura.race.RaceHelper;
import com.github.manasmods.tensura.registry.items.TensuraMobDropItems;
import com.github.manasmods.tensura.registry.race.TensuraRaces;
import com.github.manasmods.tensura.registry.skill.IntrinsicSkills;
import com.github.manasmods.tensura.registry.skill.ResistanceSkills;

import host.Launcher;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.function.Supplier;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import net.minecraft.client.player.LocalPlayer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.stats.Stats;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;

import org.junit.jupiter.api.Test;

/** Loads the mod through the launcher's loading step and takes every race from the host's registry. */
class AniTensuraTest {
    /**
     * Eight element names. ids() and the class-name loop derive race paths from them, so each name
     * needs both an element dragon and a subspecies arch dragon registered.
     */
    private static final List<String> ELEMENTS = List.of("light", "dark", "space", "lightning", "earth", "water", "fire", "wind");

    /** Writes the config file, then loads the mod (once) and the config (every time). */
    private static Set<ResourceLocation> load(String toml) throws Exception {
        // The path is relative to the working directory; createDirectories does nothing if the
        // folder already exists.
        Path game = Path.of("target", "test-game");
        Files.createDirectories(game.resolve("config"));
        // writeString truncates the file, so settings from an earlier test never survive a later
        // load.
        Files.writeString(game.resolve("config/anitensura-common.toml"), toml);
        return Launcher.load(game);
    }

    private static Race race(String path) {
        // Paths are the part after anitensura:, for example medium_dragon.
        return TensuraRaces.RACE_REGISTRY.get().getValue(new ResourceLocation("anitensura", path));
    }

    private static String id(Player player) {
        // Gives namespace:path, the same form ids() builds, so sets of the two compare directly.
        return TensuraPlayerCapability.getRace(player).getRegistryName().toString();
    }

    private static Set<String> ids(String format) {
        // With %s_element_dragon this yields anitensura:fire_element_dragon and the seven other
        // elements, collected into a set so order doesn't matter.
        return ELEMENTS.stream().map(element -> "anitensura:" + String.format(format, element)).collect(Collectors.toSet());
    }

    private static <P extends Player> P player(P player, double ep, int elemental, int dragon, int demon) {
        TensuraPlayerCapability.setBaseEP(player, ep);
        // Counts are added, not set: calling player() twice on one object doubles the essences.
        use(player, TensuraMobDropItems.ELEMENTAL_ESSENCE, elemental);
        use(player, TensuraMobDropItems.DRAGON_ESSENCE, dragon);
        use(player, TensuraMobDropItems.DEMON_ESSENCE, demon);
        return player;
    }

    /**
     * LocalPlayer and ServerPlayer hold their statistics in different places, so the pattern match
     * picks the client's holder and casts anything else to ServerPlayer; any other Player subclass
     * would throw ClassCastException.
     */
    private static void use(Player player, Supplier<Item> item, int times) {
        (player instanceof LocalPlayer local ? local.m_108630_() : ((ServerPlayer) player).m_8951_()).increment(Stats.f_12982_.m_12902_(item.get()), times);
    }

    /** Evolves a fresh player into the race many times, as the host does, and collects where it ends. */
    private static Set<String> evolveInto(String path) {
        Set<String> ends = new HashSet<>();
        // Each target gets 300 fresh players. If eight branches were equally likely, the chance of
        // one never appearing would be about 8 x (7/8)^300, roughly 3e-17.
        for (int i = 0; i < 300; i++) {
            Player player = new ServerPlayer();
            // Asserting the result makes a refused evolution fail here, instead of surfacing later
            // as an unexpected end id.
            assertTrue(RaceHelper.evolveRace(player, race(path), true, true));
            // The stored race can differ from the target, since some targets pass the player on to
            // a typed branch.
            ends.add(id(player));
        }
        return ends;
    }

    @Test
    void loadingRegistersEachRaceUnderItsIdAndClass() throws Exception {
        Set<ResourceLocation> ids = load("");
        // 28 is twelve single races plus eight element dragons and eight subspecies arch dragons.
        assertEquals(28, ids.size());
        for (Field field : AniTenRaces.class.getFields()) {
            // field.get(null) requires every public field to be static, and the cast requires each
            // to be a ResourceLocation.
            assertTrue(ids.contains((ResourceLocation) field.get(null)), field.getName());
        }
        String[] classes = {"lesser_dragon=LesserDragonRace", "medium_dragon=MediumDragonRace", "subspecies_ground_dragon=GroundDragonSubRace",
                "arch_dragon=ArchDragonRace", "subspecies_arch_dragon=ArchDragonSubRace", "element_dragon=ElementDragonRace", "dragon_lord=DragonLordRace",
                "zombie_dragon=ZombieDragonRace", "death_dragon=DeathDragonRace", "gehenna_dragon=GehennaDragonRace", "true_dragon=TrueDragonRace",
                "z_e_drag_template=TypedElementDragonRace"};
        for (String entry : classes) {
            // Each entry is path=SimpleClassName, split on the equals sign.
            assertEquals(entry.split("=")[1], race(entry.split("=")[0]).getClass().getSimpleName(), entry);
        }
        for (String element : ELEMENTS) {
            // Capitalizes the first letter, so lightning gives LightningElementDragonRace and
            // LightningArchDragonSubRace.
            String name = element.substring(0, 1).toUpperCase() + element.substring(1);
            assertEquals(name + "ElementDragonRace", race(element + "_element_dragon").getClass().getSimpleName());
            assertEquals(name + "ArchDragonSubRace", race(element + "_subspecies_arch_dragon").getClass().getSimpleName());
        }
    }

    @Test
    void configFileValuesReachTheRaces() throws Exception {
        Player player = player(new ServerPlayer(), 30000, 0, 0, 0);
        load("");
        // The same player is reused across three loads, so only the config changes between
        // asserts. With defaults, 30000 EP gives exactly 100, so the medium dragon's default
        // requirement works out to 30000; 60000 halves the result to 50.
        assertEquals(100, race("medium_dragon").getEvolutionPercentage(player), 1e-9);
        load("[races.epRequirements]\nepForMediumDragon = 60000.0\n");
        assertEquals(50, race("medium_dragon").getEvolutionPercentage(player), 1e-9);
        // A negative requirement and 2.0E8 both leave 30000 EP at 100, so neither setting reaches
        // the division as written; each race ends up with a requirement of 30000.
        load("[races.epRequirements]\nepForMediumDragon = -5.0\nepForGroundDragon = 2.0E8\n");
        assertEquals(100, race("medium_dragon").getEvolutionPercentage(player), 1e-9);
        assertEquals(100, race("subspecies_ground_dragon").getEvolutionPercentage(player), 1e-9);
    }

    @Test
    void chooseTypeFlagsShapeArchDragonMenu() throws Exception {
        // Each row holds the subspecies flag, the element flag and the expected count. With both
        // off there are 2 generic choices; one flag swaps its generic entry for eight typed ones
        // (8+1=9); both flags give 8+8=16.
        String[][] flags = {{"false", "false", "2"}, {"true", "false", "9"}, {"false", "true", "9"}, {"true", "true", "16"}};
        for (String[] flag : flags) {
            load("[races.userChoosesElement]\nchooseArchDragonSubraceType = " + flag[0] + "\nchooseElementDragonType = " + flag[1] + "\n");
            assertEquals(Integer.parseInt(flag[2]), race("arch_dragon").getNextEvolutions(new ServerPlayer()).size(), String.join(",", flag));
        }
    }

    @Test
    void everyEvolutionNamedIsRegistered() throws Exception {
        // Runs with defaults and with both choice flags on, since the flags change which races the
        // arch dragon names.
        for (String toml : List.of("", "[races.userChoosesElement]\nchooseArchDragonSubraceType = true\nchooseElementDragonType = true\n")) {
            for (ResourceLocation id : load(toml)) {
                Race race = TensuraRaces.RACE_REGISTRY.get().getValue(id);
                Player player = new ServerPlayer();
                // Every listed race and all three single hooks must resolve, so every registered
                // race must return a non-null race from each hook.
                Stream.of(race.getNextEvolutions(player), race.getPreviousEvolutions(player),
                                List.of(race.getDefaultEvolution(player), race.getAwakeningEvolution(player), race.getHarvestFestivalEvolution(player)))
                        .flatMap(List::stream).forEach(evolution -> assertNotNull(evolution, id.toString()));
            }
        }
    }

    @Test
    void progressCountsEpEssencesAndTitles() throws Exception {
        load("");
        // 50000 EP giving 50 means the arch dragon's default requirement is 100000 EP.
        assertEquals(50, race("arch_dragon").getEvolutionPercentage(player(new ServerPlayer(), 50000, 0, 0, 0)), 1e-9);
        assertEquals(100, race("subspecies_arch_dragon").getEvolutionPercentage(player(new ServerPlayer(), 150000, 3, 1, 0)), 1e-9);
        // The LocalPlayer rows show that the client's statistics are read as well as the server's.
        assertEquals(100, race("subspecies_arch_dragon").getEvolutionPercentage(player(new LocalPlayer(), 150000, 3, 1, 0)), 1e-9);
        // Without essences the same EP earns only 34, so the essences carry the remaining 66.
        assertEquals(34, race("subspecies_arch_dragon").getEvolutionPercentage(player(new LocalPlayer(), 150000, 0, 0, 0)), 1e-9);
        assertEquals(75, race("zombie_dragon").getEvolutionPercentage(player(new ServerPlayer(), 100000, 0, 0, 5)), 1e-9);
        Player player = player(new ServerPlayer(), 0, 0, 0, 0);
        // With no EP and no title the True Dragon shows 0; either the true hero flag or the true
        // demon lord flag alone lifts it to 100.
        assertEquals(0, race("true_dragon").getEvolutionPercentage(player), 1e-9);
        TensuraPlayerCapability.setTrueHero(player, true);
        assertEquals(100, race("true_dragon").getEvolutionPercentage(player), 1e-9);
        Player demonLord = player(new ServerPlayer(), 0, 0, 0, 0);
        TensuraPlayerCapability.setTrueDemonLord(demonLord, true);
        assertEquals(100, race("true_dragon").getEvolutionPercentage(demonLord), 1e-9);
    }

    @Test
    void trueDragonOrLineComesFromTheModsLangFile() throws Exception {
        load("");
        // get(1) needs at least two rendered lines, and the second must read as the text or.
        assertEquals("or", race("true_dragon").getRequirementsForRendering().get(1).getString());
    }

    @Test
    void secondaryEvolutionEndsOnAnElementBranch() throws Exception {
        load("");
        // Evolving into a generic race ends on one of its eight typed ids, and all eight show up
        // within the 300 tries.
        assertEquals(ids("%s_subspecies_arch_dragon"), evolveInto("subspecies_arch_dragon"));
        assertEquals(ids("%s_element_dragon"), evolveInto("element_dragon"));
        assertEquals(ids("%s_element_dragon"), evolveInto("z_e_drag_template"));
        // DragonLordRace extends ElementDragonRace yet stays dragon_lord, so the rerouting must
        // not carry over to that subclass; a typed race such as fire stays put too.
        assertEquals(Set.of("anitensura:dragon_lord"), evolveInto("dragon_lord"));
        assertEquals(Set.of("anitensura:fire_element_dragon"), evolveInto("fire_element_dragon"));
    }

    @Test
    void lesserDragonAbilityCostsFoodUnlessInvulnerable() throws Exception {
        load("");
        Player hungry = new ServerPlayer();
        hungry.setOnGround(true);
        // On the ground with no food, the ability does nothing: there is no f_82480_ motion and no
        // fall flying.
        hungry.m_36324_().setFoodLevel(0);
        race("lesser_dragon").raceAbility(hungry);
        assertEquals(0, hungry.m_20184_().f_82480_);
        assertFalse(hungry.isFallFlying());

        Player fed = new ServerPlayer();
        fed.setOnGround(true);
        race("lesser_dragon").raceAbility(fed);
        // A fed player pays 2.0 exhaustion, gains 0.5 in f_82480_ and 0.25 in m_7094_, and ends up
        // fall flying with both flags set.
        assertEquals(2.0F, fed.m_36324_().getExhaustionLevel());
        assertEquals(0.5, fed.m_20184_().f_82480_, 1e-9);
        assertEquals(0.25, fed.m_20184_().m_7094_(), 1e-6);
        assertTrue(fed.isFallFlying() && fed.f_19864_ && fed.f_19812_);

        // With f_35934_ set on m_150110_(), the hungry player flies anyway and its exhaustion
        // stays 0.
        hungry.m_150110_().f_35934_ = true;
        race("lesser_dragon").raceAbility(hungry);
        assertEquals(0, hungry.m_36324_().getExhaustionLevel());
        assertTrue(hungry.isFallFlying());
    }

    @Test
    void evolvingLearnsTheIntrinsicSkills() throws Exception {
        load("");
        Player player = new ServerPlayer();
        RaceHelper.evolveRace(player, race("arch_dragon"), true, true);
        // The set is compared whole, so evolving to the arch dragon must teach exactly these three
        // skills and no others.
        assertEquals(Set.of(IntrinsicSkills.DRAGON_EYE.get(), IntrinsicSkills.DRAGON_SKIN.get(), ResistanceSkills.PHYSICAL_ATTACK_RESISTANCE.get()),
                TensuraPlayerCapability.getLearnedSkills(player));
    }

    @Test
    void raceRandomizerGivesEachOfItsEightRaces() throws Exception {
        load("");
        Set<String> elements = new HashSet<>();
        Set<String> subspecies = new HashSet<>();
        Set<String> evolved = new HashSet<>();
        for (int i = 0; i < 300; i++) {
            elements.add(RaceRandomizer.getEleDragonRace().getRegistryName().toString());
            subspecies.add(RaceRandomizer.getSArchDragonRace().getRegistryName().toString());
            Player player = new ServerPlayer();
            RaceRandomizer.randomEvolveEleDragon(player);
            evolved.add(id(player));
        }
        assertEquals(ids("%s_element_dragon"), elements);
        assertEquals(ids("%s_subspecies_arch_dragon"), subspecies);
        assertEquals(ids("%s_element_dragon"), evolved);
    }

    @Test
    void reqPercentIsLinearBelowTheRequirementAndCappedAtIt() {
        // Gives the first argument's share of the requirement, scaled onto the third: 33 x 50 /
        // 200 = 8.25. At or above the requirement, the result stops at 33.
        assertEquals(8.25, EvolutionReqChecker.getReqPercent(50, 200, 33), 1e-9);
        assertEquals(33, EvolutionReqChecker.getReqPercent(200, 200, 33), 1e-9);
        assertEquals(33, EvolutionReqChecker.getReqPercent(900, 200, 33), 1e-9);
    }

    /**
     * For each essence-weighted race: both essences required, the elemental one set to 0.0, the dragon one
     * set to 0.0, and neither; the player holds the elemental essence and not the dragon essence.
     */
    @Test
    void essenceModesWeighTheEssencesStillRequired() throws Exception {
        // Each row holds the race path, the two config keys, the EP, the elemental count and the
        // dragon count.
        String[][] races = {
                {"subspecies_arch_dragon", "eleEssForArchDragonSubrace", "drgEssForArchDragonSubrace", "75000", "3", "0"},
                {"element_dragon", "eleEssForElementDragon", "drgEssForElementDragon", "100000", "10", "0"},
                {"z_e_drag_template", "eleEssForElementDragon", "drgEssForElementDragon", "100000", "13", "1"}};
        String[] modes = {"", "ele", "drg", "ele drg"};
        // expected[m] belongs to modes[m] and is the same for every row. Dropping the dragon
        // requirement raises the result to 75, while dropping the elemental one lowers it to 25.
        double[] expected = {50, 25, 75, 50};
        for (String[] entry : races) {
            for (int mode = 0; mode < modes.length; mode++) {
                load("[races.essenceRequirements]\n" + (modes[mode].contains("ele") ? entry[1] + " = 0.0\n" : "") + (modes[mode].contains("drg") ? entry[2] + " = 0.0\n" : ""));
                // Both player kinds must give the same figure, so both statistics holders are
                // read.
                for (Player side : List.of(new ServerPlayer(), new LocalPlayer())) {
                    Player player = player(side, Double.parseDouble(entry[3]), Integer.parseInt(entry[4]), Integer.parseInt(entry[5]), 0);
                    assertEquals(expected[mode], race(entry[0]).getEvolutionPercentage(player), 1e-9, entry[0] + " " + modes[mode] + " " + side.getClass().getSimpleName());
                }
            }
        }
    }

    /**
     * A dedicated server has no client classes: the races measure its ServerPlayer without loading LocalPlayer.
     * With every requirement met, each essence-weighted race is at 100%.
     */
    @Test
    void dedicatedServerMeasuresItsPlayersWithoutTheClientClasses() throws Exception {
        // Copies target/classes into its own folder, skipping everything under
        // net/minecraft/client, so the server loader has no client class files.
        Path classes = Path.of("target", "dedicated-server", "classes");
        try (Stream<Path> files = Files.walk(Path.of("target", "classes"))) {
            for (Path file : files.filter(Files::isRegularFile).toList()) {
                Path copy = classes.resolve(Path.of("target", "classes").relativize(file));
                // Path.startsWith compares whole name elements, so this matches only that folder
                // and its contents.
                if (!copy.startsWith(classes.resolve("net/minecraft/client"))) {
                    Files.createDirectories(copy.getParent());
                    Files.copy(file, copy, StandardCopyOption.REPLACE_EXISTING);
                }
            }
        }
        // The filtered copy comes first and the test classes second, so DedicatedServer is defined
        // by this loader too.
        URL[] urls = {classes.toUri().toURL(), Path.of("target", "test-classes").toUri().toURL()};
        try (URLClassLoader server = new URLClassLoader(urls, AniTensuraTest.class.getClassLoader()) {
            @Override
            protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
                synchronized (getClassLoadingLock(name)) {
                    // Client names fail before any lookup, including the parent's, so even an
                    // indirect load of LocalPlayer throws.
                    if (name.startsWith("net.minecraft.client.")) {
                        throw new ClassNotFoundException(name);
                    }
                    Class<?> type = findLoadedClass(name);
                    // The lookup is child-first: a class file present in this loader's folders is
                    // defined here even if the parent has it, so mod and host code run as fresh
                    // copies bound to this loader. JDK and JUnit classes still come from the
                    // parent.
                    return type != null ? type : findResource(name.replace('.', '/') + ".class") != null ? findClass(name) : super.loadClass(name, resolve);
                }
            }

            @Override
            public URL getResource(String name) {
                URL own = findResource(name);
                // Resources follow the same order, and client resources are hidden as well.
                return name.startsWith("net/minecraft/client/") ? null : own != null ? own : super.getResource(name);
            }
        }) {
            // Loading by name through this loader gives its own copy; the DedicatedServer class
            // literal would run the parent's copy, which can see client classes.
            Method percentage = server.loadClass(DedicatedServer.class.getName()).getMethod("percentage", String.class);
            for (String path : List.of("subspecies_arch_dragon", "element_dragon", "z_e_drag_template", "zombie_dragon")) {
                // invoke returns a boxed Double, which the cast unboxes.
                assertEquals(100, (double) percentage.invoke(null, path), 1e-9, path);
            }
        }
    }

    /** Runs in the dedicated server's class loader, so it names no client class. */
    public static final class DedicatedServer {
        public static double percentage(String path) throws Exception {
            // Uses a game folder separate from target/test-game, so this run reads no config the
            // other tests wrote.
            Launcher.load(Path.of("target", "dedicated-server"));
            ServerPlayer player = new ServerPlayer();
            // 1.0E8 EP and 100 of each essence meet every requirement, so each race should read
            // 100.
            TensuraPlayerCapability.setBaseEP(player, 1.0E8);
            for (Supplier<Item> essence : List.of(TensuraMobDropItems.ELEMENTAL_ESSENCE, TensuraMobDropItems.DRAGON_ESSENCE, TensuraMobDropItems.DEMON_ESSENCE)) {
                player.m_8951_().increment(Stats.f_12982_.m_12902_(essence.get()), 100);
            }
            return TensuraRaces.RACE_REGISTRY.get().getValue(new ResourceLocation("anitensura", path)).getEvolutionPercentage(player);
        }
    }
}
