// Stands in for Forge's mod loading and for the host mod's side of play: finds the mod as Forge does
// (mods.toml, the jar manifest's mixin configs, @Mod, @Mod.EventBusSubscriber), builds it, loads its
// configs, fires registration, then plays one player through commands read from stdin.
package host;

import com.electronwill.nightconfig.core.Config;
import com.electronwill.nightconfig.core.file.FileNotFoundAction;
import com.electronwill.nightconfig.toml.TomlFormat;
import com.github.manasmods.tensura.capability.race.TensuraPlayerCapability;
import com.github.manasmods.tensura.race.Race;
import com.github.manasmods.tensura.race.RaceHelper;
import com.github.manasmods.tensura.registry.items.TensuraMobDropItems;
import com.github.manasmods.tensura.registry.race.TensuraRaces;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.net.URI;
import java.nio.file.FileSystems;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.jar.Manifest;
import java.util.stream.Stream;

import net.minecraft.client.player.LocalPlayer;
import net.minecraft.locale.Language;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.stats.Stats;
import net.minecraft.stats.StatsCounter;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.loading.FMLEnvironment;
import net.minecraftforge.registries.RegisterEvent;

public final class Launcher {
    private static boolean loaded;
    private final PrintStream out;
    private Player player = new ServerPlayer();

    private Launcher(PrintStream out) {
        this.out = out;
    }

    public static void main(String[] args) throws Exception {
        for (ResourceLocation id : load(Path.of(""))) {
            System.out.println("registered " + id);
        }
        new Launcher(System.out).play(new BufferedReader(new InputStreamReader(System.in)));
    }

    /**
     * The first call finds and builds the mod and fires registration; every call loads the configs from
     * gameDir/config, writing a config file with its defaults where there is none. Returns the race ids.
     */
    public static synchronized Set<ResourceLocation> load(Path gameDir) throws Exception {
        ClassLoader loader = Launcher.class.getClassLoader();
        List<String> modIds = List.of();
        if (!loaded) {
            URI modsToml = loader.getResource("META-INF/mods.toml").toURI();
            if (modsToml.getScheme().equals("jar")) {
                FileSystems.newFileSystem(modsToml, Map.of());
            }
            Path root = Path.of(modsToml).getParent().getParent();
            List<Config> mods = TomlFormat.instance().createParser().parse(root.resolve("META-INF/mods.toml"), FileNotFoundAction.THROW_ERROR).get("mods");
            modIds = mods.stream().map(mod -> mod.<String>get("modId")).toList();
            try (InputStream manifest = Files.newInputStream(root.resolve("META-INF/MANIFEST.MF"))) {
                String mixinConfigs = new Manifest(manifest).getMainAttributes().getValue("MixinConfigs");
                for (String config : mixinConfigs == null ? new String[0] : mixinConfigs.split(",")) {
                    Mixins.apply(config.trim(), loader);
                }
            }
            List<Class<?>> classes = new ArrayList<>();
            try (Stream<Path> files = Files.walk(root)) {
                // Loads each class without running its static initializers, only to read its
                // annotations; Forge finds these annotations in a bytecode scan and loads no mod
                // class for it.
                for (Path file : files.filter(path -> path.toString().endsWith(".class")).toList()) {
                    String name = root.relativize(file).toString().replace(file.getFileSystem().getSeparator(), ".");
                    classes.add(Class.forName(name.substring(0, name.length() - ".class".length()), false, loader));
                }
            }
            // Fetched once, before any namespace is set, and used for every mod id's subscribers,
            // whereas Forge gives each mod its own mod event bus.
            IEventBus modBus = FMLJavaModLoadingContext.get().getModEventBus();
            for (String modId : modIds) {
                ModLoadingContext.get().setActiveNamespace(modId);
                Class<?> modClass = classes.stream().filter(type -> type.isAnnotationPresent(Mod.class) && type.getAnnotation(Mod.class).value().equals(modId)).findFirst()
                        .orElseThrow(() -> new IllegalStateException("no @Mod class for " + modId));
                for (Class<?> type : classes) {
                    Mod.EventBusSubscriber subscriber = type.getAnnotation(Mod.EventBusSubscriber.class);
                    // Only MOD-bus subscribers are registered, and their value() sides are not
                    // checked; Forge also registers FORGE-bus subscribers on
                    // MinecraftForge.EVENT_BUS and skips those whose sides exclude the running
                    // dist.
                    if (subscriber != null && subscriber.modid().equals(modId) && subscriber.bus() == Mod.EventBusSubscriber.Bus.MOD) {
                        modBus.register(type);
                    }
                }
                modClass.getDeclaredConstructor().newInstance();
                Language.getInstance().load(modId, loader);
            }
        }
        Path configDir = Files.createDirectories(gameDir.resolve("config"));
        // Every config, whatever its type, loads from gameDir/config here; Forge loads SERVER
        // configs per world, from that world's serverconfig folder, when a server starts.
        for (ModConfig config : ModLoadingContext.get().getConfigs()) {
            config.load(configDir);
        }
        if (!loaded) {
            for (String modId : modIds) {
                ModLoadingContext.get().setActiveNamespace(modId);
                // Fires RegisterEvent only for the race registry, once per mod id, while Forge
                // fires it once for each registry, to every mod.
                FMLJavaModLoadingContext.get().getModEventBus().post(new RegisterEvent(TensuraRaces.RACE_REGISTRY.get()));
            }
            loaded = true;
        }
        return TensuraRaces.RACE_REGISTRY.get().getKeys();
    }

    private void play(BufferedReader in) throws IOException {
        for (String line = in.readLine(); line != null; line = in.readLine()) {
            String[] words = line.trim().split("\\s+");
            if (words[0].isEmpty() || words[0].startsWith("#")) {
                continue;
            }
            try {
                out.println(command(words));
            } catch (RuntimeException e) {
                out.println("cannot " + line.trim() + ": " + e);
            }
        }
    }

    private String command(String[] words) {
        Race race = TensuraPlayerCapability.getRace(player);
        switch (words[0]) {
            case "race" -> {
                Race start = race(words[1]);
                new TensuraPlayerCapability().setRace(player, start, false);
                start.triggerEvolutionRewards(player);
                return "race " + name(start);
            }
            case "side" -> {
                player = words[1].equals("client") ? Client.player() : new ServerPlayer();
                return "a new " + player.getClass().getSimpleName();
            }
            case "ep" -> {
                TensuraPlayerCapability.setBaseEP(player, Double.parseDouble(words[1]));
                return "base EP " + TensuraPlayerCapability.getBaseEP(player);
            }
            case "use" -> {
                StatsCounter stats = FMLEnvironment.dist.isClient() && player instanceof LocalPlayer local ? local.m_108630_() : ((ServerPlayer) player).m_8951_();
                Item item = switch (words[1]) {
                    case "dragon_essence" -> TensuraMobDropItems.DRAGON_ESSENCE.get();
                    case "elemental_essence" -> TensuraMobDropItems.ELEMENTAL_ESSENCE.get();
                    case "demon_essence" -> TensuraMobDropItems.DEMON_ESSENCE.get();
                    default -> throw new IllegalArgumentException("unknown essence " + words[1]);
                };
                stats.increment(Stats.f_12982_.m_12902_(item), Integer.parseInt(words[2]));
                return words[1] + " used " + stats.m_13015_(Stats.f_12982_.m_12902_(item)) + " times";
            }
            case "food" -> {
                player.m_36324_().setFoodLevel(Integer.parseInt(words[1]));
                return "food " + player.m_36324_().m_38702_();
            }
            case "ground" -> {
                player.setOnGround(words[1].equals("on"));
                return "on ground " + player.m_20096_();
            }
            case "invulnerable" -> {
                player.m_150110_().f_35934_ = words[1].equals("on");
                return "invulnerable " + player.m_150110_().f_35934_;
            }
            case "demonlord" -> {
                TensuraPlayerCapability.setTrueDemonLord(player, true);
                return "true demon lord; " + evolve(race == null ? null : race.getHarvestFestivalEvolution(player));
            }
            case "hero" -> {
                TensuraPlayerCapability.setTrueHero(player, true);
                return "true hero; " + evolve(race == null ? null : race.getAwakeningEvolution(player));
            }
            default -> {
                if (race == null) {
                    return words[0] + ": start with race <id> first, or an unknown command";
                }
                return raceCommand(race, words);
            }
        }
    }

    private String raceCommand(Race race, String[] words) {
        switch (words[0]) {
            case "menu" -> {
                StringBuilder menu = new StringBuilder("race " + name(race) + ", default evolution " + name(race.getDefaultEvolution(player)) + ", previous "
                        + race.getPreviousEvolutions(player).stream().map(Launcher::name).toList());
                for (Race next : race.getNextEvolutions(player)) {
                    menu.append(String.format("%nnext %s %.1f%%", name(next), next.getEvolutionPercentage(player)));
                    next.getRequirementsForRendering().forEach(line -> menu.append("\n  ").append(line.getString()));
                }
                return menu.toString();
            }
            case "evolve" -> {
                Race target = race(words[1]);
                if (!race.getNextEvolutions(player).contains(target)) {
                    return name(target) + " is not in the menu";
                }
                double percentage = target.getEvolutionPercentage(player);
                return percentage < 100 ? String.format("%s is at %.1f%%, not 100%%", name(target), percentage) : evolve(target);
            }
            case "ability" -> {
                race.raceAbility(player);
                return String.format("motion %s, fall-flying %s, food %d, exhaustion %.1f", player.m_20184_(), player.isFallFlying(),
                        player.m_36324_().m_38702_(), player.m_36324_().getExhaustionLevel());
            }
            case "stats" -> {
                return String.format("health %s, attack %s, attack speed %s, knockback resistance %s, size %s, jump %.3f, speed %s, sprint %s%n"
                                + "spiritual health +%s x%s, aura %s, magicules %s, %s, flies %s, majin %s, divine %s%nintrinsic skills %s%nlearned skills %s",
                        race.getBaseHealth(), race.getBaseAttackDamage(), race.getBaseAttackSpeed(), race.getKnockbackResistance(), race.getPlayerSize(),
                        race.getJumpHeight(), race.getMovementSpeed(), race.getSprintSpeed(), race.getAdditionalSpiritualHealth(),
                        race.getSpiritualHealthMultiplier(), race.getBaseAuraRange(), race.getBaseMagiculeRange(), race.getDifficulty(), race.canFly(),
                        race.isMajin(), race.isDivine(), race.getIntrinsicSkills(player), TensuraPlayerCapability.getLearnedSkills(player));
            }
            default -> {
                return "unknown command " + words[0] + "; see the README";
            }
        }
    }

    private String evolve(Race target) {
        if (target == null) {
            return "no evolution";
        }
        RaceHelper.evolveRace(player, target, true, true);
        return "now " + name(TensuraPlayerCapability.getRace(player));
    }

    private static Race race(String id) {
        Race race = TensuraRaces.RACE_REGISTRY.get().getValue(ResourceLocation.parse(id));
        if (race == null) {
            throw new IllegalArgumentException("unknown race " + id);
        }
        return race;
    }

    private static String name(Race race) {
        return race == null ? "none" : String.valueOf(race.getRegistryName());
    }

    /** Makes the client's player in a class of its own, which a dedicated server, without the client's classes, never loads. */
    private static final class Client {
        static Player player() {
            return new LocalPlayer();
        }
    }
}
