// Stand-in for the game and its mod loader (FML): loads a mod, runs an integrated server and one client in this JVM, one game per JVM.
package standin;

import java.io.InputStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.jar.JarFile;
import java.util.regex.Pattern;
import java.util.stream.Stream;
import java.util.zip.ZipEntry;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.Camera;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.network.Connection;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.client.event.RenderLevelStageEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.event.server.ServerStartingEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.ModList;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.event.lifecycle.ParallelDispatchEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.loading.FMLPaths;
import net.minecraftforge.network.simple.SimpleChannel;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.IForgeRegistry;
import net.minecraftforge.registries.RegisterEvent;

public class Host {
	public final Level server = new Level(false);
	public final ClientLevel client = new ClientLevel();
	public final Minecraft minecraft = Minecraft.getInstance();
	public final Map<EntityType<?>, AttributeSupplier> attributes = new HashMap<>();
	public final Map<EntityType<?>, EntityRenderer<?>> renderers = new HashMap<>();
	private static final Pattern MOD_ID = Pattern.compile("(?m)^\\s*modId\\s*=\\s*\"([^\"]*)\"");
	private final IEventBus modBus = new IEventBus();
	private ServerPlayer connected;
	private Connection connection;

	/**
	 * Starts the game in gameDir, with the Curios stand-in unless told not to, loads the mod from its
	 * classes (a folder or a jar), as the loader does through its META-INF/mods.toml, and starts the
	 * integrated server.
	 */
	public Host(Path gameDir, Path modClasses, boolean curios) throws Exception {
		FMLPaths.GAMEDIR.set(gameDir);
		Objects.requireNonNull(Attributes.f_22279_); // bootstrap: registers the vanilla attributes
		if (curios)
			ModList.get().add("curios");
		minecraft.level = client;
		URLClassLoader loader = new URLClassLoader(new URL[] {modClasses.toUri().toURL()}, Host.class.getClassLoader());
		Thread.currentThread().setContextClassLoader(loader);
		URL modsToml = loader.findResource("META-INF/mods.toml");
		if (modsToml == null)
			throw new IllegalStateException("No META-INF/mods.toml in " + modClasses);
		List<String> modIds;
		try (InputStream in = modsToml.openStream()) {
			modIds = MOD_ID.matcher(new String(in.readAllBytes(), StandardCharsets.UTF_8)).results().map(match -> match.group(1)).toList();
		}
		Class<?> modClass = null;
		for (String name : classNames(modClasses)) {
			Class<?> type = Class.forName(name, false, loader);
			Mod mod = type.getAnnotation(Mod.class);
			if (mod != null && modIds.contains(mod.value())) {
				modClass = type;
				ModList.get().add(mod.value());
			}
			Mod.EventBusSubscriber subscriber = type.getAnnotation(Mod.EventBusSubscriber.class);
			if (subscriber != null && Arrays.asList(subscriber.value()).contains(Dist.CLIENT))
				(subscriber.bus() == Mod.EventBusSubscriber.Bus.MOD ? modBus : MinecraftForge.EVENT_BUS).register(type);
		}
		if (modClass == null)
			throw new IllegalStateException("No @Mod class for modId " + modIds + " of META-INF/mods.toml in " + modClasses);
		new FMLJavaModLoadingContext(modBus);
		modClass.getConstructor().newInstance();
		for (IForgeRegistry<?> registry : ForgeRegistries.ORDER)
			modBus.post(new RegisterEvent(registry));
		modBus.post(new EntityAttributeCreationEvent(attributes));
		setup(new FMLCommonSetupEvent());
		Map<EntityType<?>, EntityRendererProvider<?>> providers = new HashMap<>();
		modBus.post(new EntityRenderersEvent.RegisterRenderers(providers));
		providers.forEach((type, provider) -> renderers.put(type, provider.create(new EntityRendererProvider.Context())));
		setup(new FMLClientSetupEvent());
		MinecraftForge.EVENT_BUS.post(new ServerStartingEvent());
	}

	private static List<String> classNames(Path classes) throws Exception {
		List<String> files;
		if (Files.isDirectory(classes))
			try (Stream<Path> walk = Files.walk(classes)) {
				files = walk.map(file -> classes.relativize(file).toString().replace('\\', '/')).toList();
			}
		else
			try (JarFile jar = new JarFile(classes.toFile())) {
				files = jar.stream().map(ZipEntry::getName).toList();
			}
		return files.stream().filter(file -> file.endsWith(".class")).map(file -> file.substring(0, file.length() - 6).replace('/', '.')).toList();
	}

	private void setup(ParallelDispatchEvent event) {
		modBus.post(event);
		event.runQueuedWork();
	}

	/** A player joins this game's integrated server from its own client, over a memory connection. */
	public ServerPlayer join(String name) {
		return join(name, true);
	}

	/**
	 * A player joins from this client, which leaves any server it was on: the server player, the
	 * client's connection and player, then the login event. Without a memory connection the client
	 * plays as if the server ran in another game.
	 */
	public ServerPlayer join(String name, boolean memory) {
		connected = new ServerPlayer(server, name);
		server.addFreshEntity(connected);
		connection = new Connection(memory);
		minecraft.f_91074_ = new LocalPlayer(client, name);
		client.addFreshEntity(minecraft.f_91074_);
		MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedInEvent(connected));
		return connected;
	}

	/** The joined player dies and comes back: a new server player of that name, with default attributes, then the clone event. */
	public ServerPlayer respawn() {
		connected = new ServerPlayer(server, connected.m_6302_());
		server.addFreshEntity(connected);
		// No PlayerRespawnEvent follows the clone here, unlike the game, which fires one once the
		// player is back.
		MinecraftForge.EVENT_BUS.post(new PlayerEvent.Clone(connected, true));
		return connected;
	}

	public Connection connection() {
		return connection;
	}

	/** One game tick: the joined player on the server, then on the client. */
	public void tick() {
		connected.tick();
		minecraft.f_91074_.tick();
	}

	public void craft(Player player, ItemStack stack) {
		MinecraftForge.EVENT_BUS.post(new PlayerEvent.ItemCraftedEvent(player, stack));
	}

	/** The client's main thread: delivers the packets sent to this client's player while it is connected. */
	public void runClientTasks() {
		// Only one client exists here, so packets for any other player are dropped; in the game
		// each player's client receives its own.
		for (SimpleChannel.Packet packet; (packet = SimpleChannel.PENDING.poll()) != null;)
			if (packet.target() == connected && connection.isConnected())
				packet.delivery().accept(connection);
	}

	/** The server opens a menu of this type for the client's player, with extra data; the client shows the screen registered for the type. */
	public <T extends AbstractContainerMenu> Screen openMenu(MenuType<T> type, FriendlyByteBuf extraData) {
		Inventory inventory = new Inventory(minecraft.f_91074_);
		// The container id is always 1 here; the game counts it up per player, wrapping after 100.
		Screen screen = MenuScreens.create(type, type.create(1, inventory, extraData), inventory, Component.literal(""));
		// A fixed scaled screen size; the game passes its window's current scaled size.
		screen.init(minecraft, 427, 240);
		return minecraft.screen = screen;
	}

	/** One client frame: every stage of drawing the level, seen from the camera, then the open screen. */
	public void frame(Vec3 camera) {
		for (RenderLevelStageEvent.Stage stage : RenderLevelStageEvent.Stage.values())
			MinecraftForge.EVENT_BUS.post(new RenderLevelStageEvent(stage, new PoseStack(), 0, new Camera(camera)));
		if (minecraft.screen != null)
			minecraft.screen.m_6305_(new PoseStack(), 0, 0, 0);
	}
}
