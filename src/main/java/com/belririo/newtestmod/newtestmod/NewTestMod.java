package com.belririo.newtestmod.newtestmod;

import com.belririo.newtestmod.newtestmod.entity.LivingBookEntity;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.fabricmc.fabric.api.object.builder.v1.entity.FabricDefaultAttributeRegistry;
import net.fabricmc.fabric.api.object.builder.v1.entity.FabricEntityTypeBuilder;
import net.minecraft.class_1299;
import net.minecraft.class_1311;
import net.minecraft.class_1792;
import net.minecraft.class_1826;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_4048;
import net.minecraft.class_7706;
import net.minecraft.class_7923;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Everything is registered in static initializers when this class loads. LIVING_BOOK must stay
 * declared above LIVING_BOOK_SPAWN_EGG, because the egg reads it during its own initialization.
 */
public class NewTestMod implements ModInitializer {
	/**
	 * MOD_ID is the namespace of every identifier here and in LivingBookModel. Changing it renames
	 * the registry entries and the asset folder they load from.
	 */
	public static final String MOD_ID = "newtestmod";
    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

	// Living Book Entity registration
	public static final class_1299<LivingBookEntity> LIVING_BOOK = class_2378.method_10230(
		class_7923.field_41177,
		class_2960.method_43902(MOD_ID, "living_book"),
		FabricEntityTypeBuilder.create(class_1311.field_6302, LivingBookEntity::new)
			.dimensions(class_4048.method_18385(0.75f, 0.75f))
			.build()
	);

	// Living Book Spawn Egg registration
	public static final class_1792 LIVING_BOOK_SPAWN_EGG = class_2378.method_10230(
		class_7923.field_41178,
		class_2960.method_43902(MOD_ID, "living_book_spawn_egg"),
		new class_1826(
			LIVING_BOOK,
			0x6b3e26,   // Primary color: brown/leather
			0xa66a3f,   // Secondary color: tan
			new class_1792.class_1793()
		)
	);

	@Override
	public void onInitialize() {
		// Attributes must be registered before any book is created, since
		// createLivingBookAttributes supplies its default attribute values.
		LOGGER.info("Initializing Living Book Mod!");

		// Register default attributes for the living book entity.
		FabricDefaultAttributeRegistry.register(LIVING_BOOK, LivingBookEntity.createLivingBookAttributes());

		// Register natural overworld spawning + bookshelf-based special spawning
		LivingBookSpawn.register();

		// Add the living book spawn egg to the Spawn Eggs creative tab
		ItemGroupEvents.modifyEntriesEvent(class_7706.field_40205)
			.register(entries -> entries.method_45421(LIVING_BOOK_SPAWN_EGG));
	}
}
