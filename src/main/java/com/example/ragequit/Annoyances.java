/*
 * Builds, when the class loads, a list of weighted Annoyance entries, each pairing an id, a
 * one-line description, an integer weight and a callback that acts on a ServerPlayer using a
 * supplied Random. The static initializer registers every entry through add, so list order is
 * registration order. roll picks an entry with probability proportional to its weight, byId finds
 * one by id, and validate rejects repeated ids. The callbacks change inventory, view, effects,
 * world blocks, weather and chat, mostly through the Torment and Nags helpers.
 */
package com.example.ragequit;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Random;
import java.util.Set;
import java.util.function.BiConsumer;

import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.core.NonNullList;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.game.ClientboundSetHeldSlotPacket;
import net.minecraft.network.protocol.game.ClientboundTabListPacket;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.SimpleMenuProvider;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.entity.EntityTypes;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LightningBolt;
import net.minecraft.world.entity.animal.chicken.Chicken;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.CraftingMenu;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.phys.Vec3;

/** Weighted pool of every annoyance that can be inflicted on a player. */
public final class Annoyances {

	/**
	 * Filled entirely by the static initializer below; roll depends on its order, because each
	 * entry owns a contiguous band of the weight range in list position.
	 */
	public static final List<Annoyance> POOL = new ArrayList<>();

	/**
	 * Only static members exist, so instances are never needed.
	 */
	private Annoyances() {
	}

	/**
	 * Appends rather than keying by id, so a repeated id is kept silently until validate is run.
	 */
	private static void add(String id, String blurb, int weight, BiConsumer<ServerPlayer, Random> inflict) {
		POOL.add(new Annoyance(id, blurb, weight, inflict));
	}

	/**
	 * Throws on the first id seen twice, naming that id; the pool itself is left unchanged either
	 * way.
	 */
	public static void validate() {
		Set<String> ids = new HashSet<>();
		for (Annoyance annoyance : POOL) {
			if (!ids.add(annoyance.id())) {
				throw new IllegalStateException("Duplicate annoyance id: " + annoyance.id());
			}
		}
	}

	/**
	 * Recomputed on every call, so entries added later are counted; an empty pool gives 0.
	 */
	public static int totalWeight() {
		return POOL.stream().mapToInt(Annoyance::weight).sum();
	}

	/** Picks one at random, weighted by each annoyance's weight. */
	public static Annoyance roll(Random rng) {
		// With an empty pool this is nextInt(0), which throws IllegalArgumentException. Example
		// with weights 6, 4, 6 (bound 16): pick 7 becomes 1 after the first entry, then -3 after
		// the second, so the second is chosen; picks 0-5, 6-9 and 10-15 map to the three entries.
		int pick = rng.nextInt(totalWeight());
		for (Annoyance annoyance : POOL) {
			pick -= annoyance.weight();
			if (pick < 0) {
				return annoyance;
			}
		}
		// Fallback returning the last entry if the subtraction loop never drops below zero.
		return POOL.get(POOL.size() - 1);
	}

	/**
	 * Linear scan returning the first match, or null when no entry has that id.
	 */
	public static Annoyance byId(String id) {
		for (Annoyance annoyance : POOL) {
			if (annoyance.id().equals(id)) {
				return annoyance;
			}
		}
		return null;
	}

	// --- Item junk for "gift" -------------------------------------------

	private static final Item[] JUNK = {Items.DIRT, Items.ROTTEN_FLESH, Items.POISONOUS_POTATO,
			Items.STICK, Items.WOODEN_HOE, Items.GRAVEL, Items.COBBLESTONE,
			Items.SEAGRASS, Items.BONE_MEAL};

	/**
	 * Shared by spooky_sound and sound_wall, which pick from it uniformly.
	 */
	private static final SoundEvent[] SPOOKY = {SoundEvents.CREEPER_PRIMED,
			SoundEvents.GHAST_SCREAM, SoundEvents.ENDERMAN_STARE, SoundEvents.ZOMBIE_AMBIENT,
			SoundEvents.SKELETON_AMBIENT, SoundEvents.WITHER_SPAWN,
			SoundEvents.ENDER_DRAGON_GROWL, SoundEvents.GOAT_SCREAMING_AMBIENT};

	static {
		// --- Inventory nuisance ---------------------------------------------

		add("shuffle", "Swaps two random inventory slots.", 6, (p, rng) -> {
			// Both indices range over the whole non-equipment list and may be equal, in which case
			// nothing moves.
			NonNullList<ItemStack> items = p.getInventory().getNonEquipmentItems();
			int a = rng.nextInt(items.size());
			int b = rng.nextInt(items.size());
			ItemStack tmp = items.get(a);
			items.set(a, items.get(b));
			items.set(b, tmp);
			// Marks the inventory as modified after the in-place edits to the backing list.
			p.getInventory().setChanged();
			Torment.say(p, "Your inventory has been reorganised for maximum efficiency.");
		});

		// Shifts slots 0 to 8 up by one, with slot 8 wrapping to 0.
		add("rotate", "Rotates your entire hotbar by one slot.", 4, (p, rng) -> {
			NonNullList<ItemStack> items = p.getInventory().getNonEquipmentItems();
			// Slot 8 is saved first because the downward loop overwrites it on its first step.
			ItemStack last = items.get(8);
			for (int i = 8; i > 0; i--) {
				items.set(i, items.get(i - 1));
			}
			items.set(0, last);
			p.getInventory().setChanged();
			Torment.say(p, "Hotbar rotated. You're welcome.");
		});

		// May pick the slot already selected.
		add("slot_slip", "Changes which hotbar slot you have selected.", 6, (p, rng) -> {
			int slot = rng.nextInt(Inventory.getSelectionSize());
			p.getInventory().setSelectedSlot(slot);
			// The server-side change alone does not move the client's selection, so the held-slot
			// packet tells the client which slot is now active.
			p.connection.send(new ClientboundSetHeldSlotPacket(slot));
		});

		// Does nothing, including the message, when the main hand is empty.
		add("butterfingers", "Drops whatever you are holding.", 5, (p, rng) -> {
			if (!p.getMainHandItem().isEmpty()) {
				p.drop(true);
				Torment.say(p, "Butterfingers.");
				Torment.sound(p, SoundEvents.ITEM_PICKUP, 0.6f, 0.5f);
			}
		});

		// randomFilledSlot returns a negative value when no slot qualifies, and the name is set on
		// the stack in place.
		add("renamer", "Renames one of your items to something stupid.", 5, (p, rng) -> {
			int slot = Torment.randomFilledSlot(p, rng);
			if (slot < 0) {
				return;
			}
			Torment.itemAt(p, slot).set(DataComponents.CUSTOM_NAME,
					Component.literal(Nags.pick(rng, Nags.ITEM_NAMES)).withStyle(ChatFormatting.GRAY));
			p.getInventory().setChanged();
		});

		// Damage is capped one short of breaking the item
		add("wear_and_tear", "Chips durability off a random tool.", 4, (p, rng) -> {
			// Adds 5 to 24 damage but caps at max minus 1. Example: a tool with max 59 at damage
			// 50 rolling +19 would reach 74, so it is capped to 58 and keeps one use.
			int slot = Torment.randomFilledSlot(p, rng);
			if (slot < 0) {
				return;
			}
			ItemStack item = Torment.itemAt(p, slot);
			if (!item.isDamageableItem()) {
				return;
			}
			int damage = Math.min(item.getDamageValue() + 5 + rng.nextInt(20),
					item.getMaxDamage() - 1);
			item.setDamageValue(damage);
			p.getInventory().setChanged();
			Torment.say(p, "Metal fatigue. Very common. Nothing to do with me.");
		});

		// Takes one from a single random filled slot; a stack of one disappears.
		add("tax", "Confiscates exactly one item. For tax reasons.", 3, (p, rng) -> {
			int slot = Torment.randomFilledSlot(p, rng);
			if (slot < 0) {
				return;
			}
			ItemStack item = Torment.itemAt(p, slot);
			// The name is read before shrinking, since a stack shrunk to zero counts as empty.
			Component name = item.getHoverName();
			item.shrink(1);
			p.getInventory().setChanged();
			p.sendSystemMessage(Component.literal("[Rage Quit] ").withStyle(ChatFormatting.DARK_RED)
					.append(Component.literal("Collected 1x ").withStyle(ChatFormatting.GRAY))
					.append(name)
					.append(Component.literal(" in tax.").withStyle(ChatFormatting.GRAY)));
		});

		// Gives 1 to 3 of one random JUNK item, named "A Gift".
		add("gift", "Puts junk in your inventory.", 5, (p, rng) -> {
			ItemStack junk = new ItemStack(JUNK[rng.nextInt(JUNK.length)], 1 + rng.nextInt(3));
			junk.set(DataComponents.CUSTOM_NAME,
					Component.literal("A Gift").withStyle(ChatFormatting.GRAY));
			p.getInventory().placeItemBackInInventory(junk);
			Torment.say(p, "I got you something. Don't make it weird.");
		});

		// Main-hand item only. Each curse has even odds, and the enchantment is looked up as a
		// holder from the level's registry.
		add("curse", "Curses the item in your hand.", 2, (p, rng) -> {
			ItemStack hand = p.getMainHandItem();
			if (hand.isEmpty()) {
				return;
			}
			var registry = p.level().registryAccess().lookupOrThrow(Registries.ENCHANTMENT);
			var curse = rng.nextBoolean()
					? registry.getOrThrow(Enchantments.VANISHING_CURSE)
					: registry.getOrThrow(Enchantments.BINDING_CURSE);
			hand.enchant(curse, 1);
			Torment.say(p, "I've blessed that for you. Blessed. Definitely blessed.");
			Torment.sound(p, SoundEvents.TOTEM_USE, 0.7f, 0.6f);
		});

		// One of four armour slots is picked at random; if that slot is empty nothing happens, and
		// no other slot is tried.
		add("strip_search", "Takes off a piece of your armour.", 3, (p, rng) -> {
			EquipmentSlot[] armour = {EquipmentSlot.HEAD, EquipmentSlot.CHEST,
					EquipmentSlot.LEGS, EquipmentSlot.FEET};
			EquipmentSlot slot = armour[rng.nextInt(armour.length)];
			ItemStack piece = p.getItemBySlot(slot);
			if (piece.isEmpty()) {
				return;
			}
			p.setItemSlot(slot, ItemStack.EMPTY);
			// The slot is emptied first, then a copy goes back into the inventory so the returned
			// stack is separate from the one removed.
			p.getInventory().placeItemBackInInventory(piece.copy());
			Torment.say(p, "You looked overdressed.");
		});

		// Both hands are copied before either set, so the second set does not see the stack the
		// first one just placed; two empty hands stay empty.
		add("sleight_of_hand", "Swaps your main hand and off hand.", 5, (p, rng) -> {
			ItemStack main = p.getMainHandItem().copy();
			ItemStack off = p.getOffhandItem().copy();
			p.setItemInHand(InteractionHand.MAIN_HAND, off);
			p.setItemInHand(InteractionHand.OFF_HAND, main);
		});

		// Cooldown is 60 to 119 ticks (about 3 to 6 seconds at 20 ticks per second).
		add("cooldown", "Puts the item in your hand on cooldown.", 4, (p, rng) -> {
			ItemStack hand = p.getMainHandItem();
			if (hand.isEmpty()) {
				return;
			}
			p.getCooldowns().addCooldown(hand, 60 + rng.nextInt(60));
			Torment.say(p, "That item is tired. Give it a minute.");
		});

		// The slot is cleared before the copy is dropped, so the item exists once, as the dropped
		// entity.
		add("pocket_sand", "Throws one of your items on the floor behind you.", 3, (p, rng) -> {
			int slot = Torment.randomFilledSlot(p, rng);
			if (slot < 0) {
				return;
			}
			ItemStack item = Torment.itemAt(p, slot).copy();
			Torment.setItemAt(p, slot, ItemStack.EMPTY);
			p.drop(item, false, false);
			Torment.say(p, "It slipped. These things happen.");
		});

		// --- Camera and movement nuisance -----------------------------------

		add("spin", "Snaps your camera to a random direction.", 6, (p, rng) ->
				Torment.setLook(p, rng.nextFloat() * 360f - 180f, rng.nextFloat() * 60f - 30f));

		// Relative nudge of up to ±12 degrees yaw and ±6 pitch, unlike spin, which sets an
		// absolute yaw of -180 to 180 and pitch of -30 to 30.
		add("twitch", "Twitches your aim, just slightly, just enough.", 7, (p, rng) ->
				Torment.nudgeLook(p, rng.nextFloat() * 24f - 12f, rng.nextFloat() * 12f - 6f));

		// Pitch always moves by +35, which in Minecraft tilts the view downward.
		add("sneeze", "You sneeze. Your aim does not recover.", 4, (p, rng) -> {
			Torment.nudgeLook(p, rng.nextFloat() * 40f - 20f, 35f);
			Torment.sound(p, SoundEvents.VILLAGER_YES, 1f, 1.8f);
			Torment.say(p, "Bless you.");
		});

		// Moves 1 to 3 blocks along a random direction; only its x and z are used, so height is
		// unchanged.
		add("hiccup", "Teleports you a few blocks sideways.", 4, (p, rng) -> {
			Vec3 dir = Torment.randomDirection(rng).scale(1 + rng.nextInt(3));
			p.teleportRelative(dir.x, 0, dir.z);
			Torment.sound(p, SoundEvents.PORTAL_TRIGGER, 0.4f, 1.8f);
		});

		// Upward push of 0.45 to 0.75.
		add("moon_boots", "Shoves you into the air.", 4, (p, rng) ->
				Torment.push(p, 0, 0.45 + rng.nextDouble() * 0.3, 0));

		// Horizontal push of 0.7 with a small 0.1 lift.
		add("shove", "Shoves you sideways mid-step.", 4, (p, rng) -> {
			Vec3 dir = Torment.randomDirection(rng).scale(0.7);
			Torment.push(p, dir.x, 0.1, dir.z);
		});

		// --- Status nuisance (vanilla effects, bounded durations) -----------

		add("lag_spike", "Freezes you solid and blames the server.", 5, (p, rng) -> {
			p.addEffect(new MobEffectInstance(MobEffects.SLOWNESS, 25, 250, false, false, false));
			Torment.actionBar(p, "§cServer lag detected...");
		});

		// MobEffectInstance arguments are effect, duration in ticks, amplifier (0 is level I),
		// ambient, visible particles and show icon; 220 ticks is 11 seconds. Entries passing
		// false, false, false hide both particles and icon.
		add("nausea", "Nausea. The classic.", 5, (p, rng) ->
				p.addEffect(new MobEffectInstance(MobEffects.NAUSEA, 220, 0, false, true, true)));

		add("blindness", "Brief blindness.", 3, (p, rng) ->
				p.addEffect(new MobEffectInstance(MobEffects.BLINDNESS, 80, 0, false, true, true)));

		add("darkness", "The lights go out for a moment.", 4, (p, rng) ->
				p.addEffect(new MobEffectInstance(MobEffects.DARKNESS, 140, 0, false, false, false)));

		add("mining_fatigue", "Mining fatigue, for no reason at all.", 4, (p, rng) ->
				p.addEffect(new MobEffectInstance(MobEffects.MINING_FATIGUE, 300, 1, false, true, true)));

		add("hunger_effect", "Hunger. You just ate. It doesn't matter.", 4, (p, rng) ->
				p.addEffect(new MobEffectInstance(MobEffects.HUNGER, 300, 0, false, true, true)));

		add("weakness", "Weakness, right before you needed to hit something.", 3, (p, rng) ->
				p.addEffect(new MobEffectInstance(MobEffects.WEAKNESS, 300, 0, false, true, true)));

		add("levitation", "A short, unrequested float.", 3, (p, rng) ->
				p.addEffect(new MobEffectInstance(MobEffects.LEVITATION, 30, 0, false, true, true)));

		add("jump_boost", "Jump boost, so you overshoot everything.", 3, (p, rng) ->
				p.addEffect(new MobEffectInstance(MobEffects.JUMP_BOOST, 400, 3, false, true, true)));

		add("zoomies", "Speed, so you can't stop where you meant to.", 3, (p, rng) ->
				p.addEffect(new MobEffectInstance(MobEffects.SPEED, 300, 3, false, true, true)));

		// 600 ticks of Glowing, hidden from the effect display.
		add("glowing", "Makes you glow. Everything can see you now.", 3, (p, rng) -> {
			p.addEffect(new MobEffectInstance(MobEffects.GLOWING, 600, 0, false, false, false));
			Torment.say(p, "You're glowing! Everyone's looking at you. Everyone.");
		});

		// 1200 ticks, one minute.
		add("bad_omen", "Bad omen. Enjoy the village.", 2, (p, rng) ->
				p.addEffect(new MobEffectInstance(MobEffects.BAD_OMEN, 1200, 0, false, true, true)));

		// 400 ticks, 20 seconds.
		add("slow_falling", "Slow falling, so descending takes twice as long.", 3, (p, rng) ->
				p.addEffect(new MobEffectInstance(MobEffects.SLOW_FALLING, 400, 0, false, true, true)));

		// --- Stats nuisance -------------------------------------------------

		add("hunger_drain", "Empties a chunk of your food bar.", 4, (p, rng) -> {
			p.causeFoodExhaustion(6);
			Torment.say(p, "All that standing around must have been exhausting.");
		});

		// Guarded so the level never goes below zero; at level 0 nothing happens and no message is
		// sent.
		add("xp_tax", "Takes an experience level.", 3, (p, rng) -> {
			if (p.experienceLevel > 0) {
				p.giveExperienceLevels(-1);
				Torment.sound(p, SoundEvents.EXPERIENCE_ORB_PICKUP, 1f, 0.5f);
				Torment.say(p, "One level, processing fee. Standard.");
			}
		});

		// --- Environment nuisance -------------------------------------------

		add("thunder", "Makes it thunder. Right now.", 3, (p, rng) -> {
			MinecraftServer server = p.level().getServer();
			if (server != null) {
				server.setWeatherParameters(0, 6000, true, true);
				Torment.say(p, "Weather forecast: this.");
			}
		});

		// 18000 ticks into the day is midnight. Dimensions with no default clock are skipped,
		// along with the message.
		add("midnight", "Sets the clock back to midnight.", 2, (p, rng) -> {
			ServerLevel world = Torment.level(p);
			world.dimensionType().defaultClock().ifPresent(clock -> {
				world.clockManager().setTotalTicks(clock, 18000L);
				Torment.say(p, "It's midnight again. Time is a construct.");
			});
		});

		// Visual-only bolts play the effect without damaging or igniting; the target comes from
		// nearbyPos with radius 4, and a null create result skips the strike.
		add("lightning", "Strikes lightning next to you. Harmless. Mostly.", 4, (p, rng) -> {
			ServerLevel world = Torment.level(p);
			LightningBolt bolt = EntityTypes.LIGHTNING_BOLT.create(world, EntitySpawnReason.TRIGGERED);
			if (bolt != null) {
				BlockPos target = Torment.nearbyPos(p, rng, 4);
				bolt.snapTo(Vec3.atBottomCenterOf(target));
				bolt.setVisualOnly(true);
				world.addFreshEntity(bolt);
			}
		});

		// --- Sensory nuisance -----------------------------------------------

		add("spooky_sound", "Plays a horrible sound with no source.", 7, (p, rng) ->
				Torment.sound(p, SPOOKY[rng.nextInt(SPOOKY.length)], 1f,
						0.7f + rng.nextFloat() * 0.6f));

		// Plays a sound and a chat line only; no entity is spawned.
		add("heartbeat", "Warden heartbeat. There is no warden.", 4, (p, rng) -> {
			Torment.sound(p, SoundEvents.WARDEN_HEARTBEAT, 1.5f, 0.8f);
			Torment.say(p, "Did you hear that? No? Fine.");
		});

		// Sound only, at volume 1.5 and pitch 1.4.
		add("bell", "Rings a bell directly into your ear.", 4, (p, rng) ->
				Torment.sound(p, SoundEvents.BELL_RESONATE, 1.5f, 1.4f));

		// Four equally likely particle kinds, each with its own count and spread.
		add("particles", "Sprays useless particles all over you.", 5, (p, rng) -> {
			switch (rng.nextInt(4)) {
				case 0 -> Torment.particles(p, ParticleTypes.ANGRY_VILLAGER, 20, 0.6);
				case 1 -> Torment.particles(p, ParticleTypes.SMOKE, 40, 0.8);
				case 2 -> Torment.particles(p, ParticleTypes.HEART, 15, 0.6);
				default -> Torment.particles(p, ParticleTypes.TOTEM_OF_UNDYING, 40, 1.0);
			}
		});

		// --- Block trickery -------------------------------------------------

		add("cobweb", "Drops a cobweb where you were standing.", 4, (p, rng) -> {
			ServerLevel world = Torment.level(p);
			BlockPos pos = p.blockPosition();
			if (world.getBlockState(pos).canBeReplaced()) {
				world.setBlock(pos, Blocks.COBWEB.defaultBlockState(), 3);
				Torment.say(p, "Spiders. Somewhere. Probably.");
			}
		});

		// Samples up to 24 random nearby positions and toggles the first block with an OPEN
		// property (doors, trapdoors, fence gates and similar). If none is found, nothing happens.
		// Flag 3 notifies neighbours and sends the change to clients.
		add("poltergeist", "Opens or closes a door near you.", 4, (p, rng) -> {
			ServerLevel world = Torment.level(p);
			for (int attempt = 0; attempt < 24; attempt++) {
				BlockPos pos = Torment.nearbyPos(p, rng, 6);
				BlockState state = world.getBlockState(pos);
				if (state.hasProperty(BlockStateProperties.OPEN)) {
					world.setBlock(pos, state.cycle(BlockStateProperties.OPEN), 3);
					Torment.sound(p, SoundEvents.CHEST_OPEN, 0.6f, 0.6f);
					return;
				}
			}
		});

		// --- Company nuisance -----------------------------------------------

		add("witness", "Spawns a chicken that watches you.", 3, (p, rng) -> {
			ServerLevel world = Torment.level(p);
			Chicken chicken = EntityTypes.CHICKEN.create(world, EntitySpawnReason.EVENT);
			if (chicken != null) {
				Vec3 behind = p.position().subtract(p.getLookAngle().scale(2));
				chicken.snapTo(behind.x, p.getY(), behind.z, rng.nextFloat() * 360f, 0);
				chicken.setCustomName(Component.literal("Your Supervisor").withStyle(ChatFormatting.GRAY));
				chicken.setCustomNameVisible(true);
				world.addFreshEntity(chicken);
			}
		});

		// --- Screen nuisance ------------------------------------------------

		add("slam_shut", "Closes whatever screen you had open.", 5, (p, rng) -> {
			p.closeContainer();
			Torment.say(p, "Closed that for you. It was taking a while.");
		});

		// The menu is built on the standard player inventory with no crafting table block in the
		// world; the provider is only invoked when the menu opens.
		add("uninvited_crafting", "Opens a crafting table you did not ask for.", 3, (p, rng) ->
				p.openMenu(new SimpleMenuProvider(
						(id, inv, pl) -> new CraftingMenu(id, inv),
						Component.literal("Craft something useful for once"))));

		// --- Chat nuisance --------------------------------------------------

		add("big_words", "Fills your screen with a title.", 6, (p, rng) ->
				Torment.title(p, Nags.pick(rng, Nags.TITLES), Nags.pick(rng, Nags.SUBTITLES)));

		// Chat lines go through say, while the fake system lines below use raw with section-sign
		// colour codes so they imitate vanilla messages.
		add("nag", "Says something unkind in chat.", 8, (p, rng) ->
				Torment.say(p, Nags.pick(rng, Nags.CHAT)));

		// The same action-bar path that lag_spike and rubber_band use for fake warnings.
		add("action_bar", "Puts a fake warning above your hotbar.", 6, (p, rng) ->
				Torment.actionBar(p, Nags.pick(rng, Nags.ACTION_BAR)));

		// Sends one line from Nags.FAKE_WARNINGS through raw.
		add("fake_warning", "A server message about something that will never happen.", 5, (p, rng) ->
				Torment.raw(p, Nags.pick(rng, Nags.FAKE_WARNINGS)));

		// Yellow (§e) matches vanilla join and leave messages; joining and leaving are equally
		// likely.
		add("ghost_player", "A player who does not exist joins or leaves.", 5, (p, rng) -> {
			String name = Nags.pick(rng, Nags.FAKE_PLAYERS);
			Torment.raw(p, "§e" + name
					+ (rng.nextBoolean() ? " joined the game" : " left the game"));
		});

		// Gray name and green bracketed title follow the vanilla advancement message layout.
		add("fake_advancement", "Someone imaginary is doing better than you.", 5, (p, rng) ->
				Torment.raw(p, "§7" + Nags.pick(rng, Nags.FAKE_PLAYERS)
						+ " has made the advancement §a[" + Nags.pick(rng, Nags.FAKE_ADVANCEMENTS) + "]"));

		// Sends only the tab list header and footer to this player; the list of names is
		// untouched.
		add("tab_list", "Rewrites the player list with nonsense.", 4, (p, rng) ->
				p.connection.send(new ClientboundTabListPacket(
						Component.literal(Nags.pick(rng, Nags.TAB_HEADERS)),
						Component.literal(Nags.pick(rng, Nags.TAB_FOOTERS)))));

		// The prefix is passed to Passive.setPrefix.
		add("rename_you", "Adds a humiliating prefix to your name.", 4, (p, rng) ->
				Passive.setPrefix(p, Nags.pick(rng, Nags.PREFIXES)));

		// Uses the same angle-bracket format as chat_flood, but sends one line.
		add("fake_chat", "An imaginary player says something about you.", 4, (p, rng) ->
				Torment.raw(p, "§7<" + Nags.pick(rng, Nags.FAKE_PLAYERS) + "> "
						+ Nags.pick(rng, Nags.CHAT)));

		// --- Heavier nuisance -----------------------------------------------

		add("scramble", "Shuffles your ENTIRE inventory.", 5, (p, rng) -> {
			NonNullList<ItemStack> items = p.getInventory().getNonEquipmentItems();
			for (int i = items.size() - 1; i > 0; i--) {
				int j = rng.nextInt(i + 1);
				ItemStack tmp = items.get(i);
				items.set(i, items.get(j));
				items.set(j, tmp);
			}
			p.getInventory().setChanged();
			Torment.say(p, "I alphabetised it. By vibe.");
		});

		// Slow falling softens the landing
		add("yeet", "Launches you into the sky. You will land safely. Eventually.", 5, (p, rng) -> {
			Torment.push(p, 0, 1.6 + rng.nextDouble(), 0);
			p.addEffect(new MobEffectInstance(MobEffects.SLOW_FALLING, 400, 0, false, false, false));
			Torment.title(p, "WHEEE", "you'll come down eventually");
		});

		// Moves 4 blocks against the horizontal part of the look vector. Looking level along +z
		// gives (0, 0, -4); looking straight down makes x and z near zero, so the player barely
		// moves.
		add("rubber_band", "Drags you back to where you just were.", 6, (p, rng) -> {
			Vec3 back = p.getLookAngle().scale(-4);
			p.teleportRelative(back.x, 0, back.z);
			Torment.actionBar(p, "§cConnection unstable...");
		});

		// Slowness and Mining Fatigue at amplifier 250 for 60 ticks (3 seconds), both hidden.
		add("stuck", "Roots you to the spot for three seconds.", 6, (p, rng) -> {
			p.addEffect(new MobEffectInstance(MobEffects.SLOWNESS, 60, 250, false, false, false));
			p.addEffect(new MobEffectInstance(MobEffects.MINING_FATIGUE, 60, 250, false, false, false));
			Torment.title(p, "STUCK", "wait it out");
		});

		// Sets damage to max minus 1, leaving exactly one use regardless of current wear;
		// undamageable items are skipped.
		add("shatter", "Leaves a random tool on its very last hit point.", 3, (p, rng) -> {
			int slot = Torment.randomFilledSlot(p, rng);
			if (slot < 0) {
				return;
			}
			ItemStack item = Torment.itemAt(p, slot);
			if (!item.isDamageableItem()) {
				return;
			}
			item.setDamageValue(item.getMaxDamage() - 1);
			p.getInventory().setChanged();
			Torment.sound(p, SoundEvents.ANVIL_BREAK, 1f, 1.9f);
			Torment.say(p, "That's held together by hope now.");
		});

		// Walks hotbar indices 0 up to the selection size, emptying each filled slot before
		// dropping its stack so nothing is duplicated.
		add("drop_hotbar", "Throws your entire hotbar on the floor.", 3, (p, rng) -> {
			NonNullList<ItemStack> items = p.getInventory().getNonEquipmentItems();
			for (int i = 0; i < Inventory.getSelectionSize(); i++) {
				ItemStack item = items.get(i);
				if (!item.isEmpty()) {
					items.set(i, ItemStack.EMPTY);
					p.drop(item, false, false);
				}
			}
			p.getInventory().setChanged();
			Torment.say(p, "Everything's on the floor. Go on. Pick it up.");
		});

		// Only the four horizontal neighbours at foot level are filled, and each only if
		// replaceable; the player's own block, above and below are left alone.
		add("cobweb_cage", "Walls you in with cobwebs.", 4, (p, rng) -> {
			ServerLevel world = Torment.level(p);
			BlockPos floor = p.blockPosition();
			for (BlockPos pos : new BlockPos[]{floor.north(), floor.south(),
					floor.east(), floor.west()}) {
				if (world.getBlockState(pos).canBeReplaced()) {
					world.setBlock(pos, Blocks.COBWEB.defaultBlockState(), 3);
				}
			}
			Torment.say(p, "Cosy.");
		});

		// Both effects last 90 ticks with hidden icons, so they end together.
		add("blackout", "Blindness and darkness together.", 5, (p, rng) -> {
			p.addEffect(new MobEffectInstance(MobEffects.BLINDNESS, 90, 0, false, false, false));
			p.addEffect(new MobEffectInstance(MobEffects.DARKNESS, 90, 0, false, false, false));
			Torment.sound(p, SoundEvents.WARDEN_HEARTBEAT, 2f, 0.5f);
		});

		// Nausea for 400 ticks plus Levitation II for 25 ticks.
		add("vertigo", "Nausea and a shove upward at the same time.", 5, (p, rng) -> {
			p.addEffect(new MobEffectInstance(MobEffects.NAUSEA, 400, 0, false, false, false));
			p.addEffect(new MobEffectInstance(MobEffects.LEVITATION, 25, 1, false, false, false));
		});

		// Five independent picks, so the same sound can repeat; pitch ranges over 0.5 to 1.5.
		add("sound_wall", "Five horrible sounds at once.", 5, (p, rng) -> {
			for (int i = 0; i < 5; i++) {
				Torment.sound(p, SPOOKY[rng.nextInt(SPOOKY.length)], 1.6f, 0.5f + rng.nextFloat());
			}
		});

		// Eight separate raw messages, each with its own name and line picked independently.
		add("chat_flood", "Eight lines of chat, instantly.", 5, (p, rng) -> {
			for (int i = 0; i < 8; i++) {
				Torment.raw(p, "§7<" + Nags.pick(rng, Nags.FAKE_PLAYERS) + "> "
						+ Nags.pick(rng, Nags.CHAT));
			}
		});

		// Each chicken lands at an offset of -2 to 2 blocks on x and z at the player's height,
		// possibly on the player's own block. The prefix is trimmed, then the scoreboard name is
		// appended directly with no space between them.
		add("crowd", "Three chickens spawn around you, all named after you.", 3, (p, rng) -> {
			ServerLevel world = Torment.level(p);
			for (int i = 0; i < 3; i++) {
				Chicken chicken = EntityTypes.CHICKEN.create(world, EntitySpawnReason.EVENT);
				if (chicken != null) {
					chicken.snapTo(p.getX() + rng.nextInt(5) - 2, p.getY(),
							p.getZ() + rng.nextInt(5) - 2, rng.nextFloat() * 360f, 0);
					chicken.setCustomName(Component.literal(
							Nags.pick(rng, Nags.PREFIXES).trim() + p.getScoreboardName())
							.withStyle(ChatFormatting.GRAY));
					chicken.setCustomNameVisible(true);
					world.addFreshEntity(chicken);
				}
			}
		});

		// Four 90-degree yaw nudges add up to 360 degrees, so the final yaw equals the starting
		// one.
		add("spin_cycle", "Spins you a full turn, four times over.", 5, (p, rng) -> {
			for (int i = 0; i < 4; i++) {
				Torment.nudgeLook(p, 90, 0);
			}
			Torment.sound(p, SoundEvents.PORTAL_TRIGGER, 0.8f, 2f);
		});

		// The menu is opened and closed in the same call.
		add("gui_slam", "Opens a crafting table and rips it away again.", 4, (p, rng) -> {
			p.openMenu(new SimpleMenuProvider(
					(id, inv, pl) -> new CraftingMenu(id, inv),
					Component.literal("Too slow")));
			p.closeContainer();
			Torment.sound(p, SoundEvents.CHEST_OPEN, 1f, 1.9f);
		});
	}
}
