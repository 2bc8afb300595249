/*
 * Registers the living book entity type with a GeckoLib-based renderer on the client, so instances
 * of that type created in the common initializer are drawn by LivingBookRenderer.
 */
package com.belririo.newtestmod.newtestmod;

import com.belririo.newtestmod.newtestmod.client.renderer.LivingBookRenderer;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.rendering.v1.EntityRendererRegistry;

public class NewTestModClient implements ClientModInitializer {
	@Override
	public void onInitializeClient() {

		// Register the GeckoLib renderer for the Living Book entity
		EntityRendererRegistry.register(NewTestMod.LIVING_BOOK, LivingBookRenderer::new);
	}
}
