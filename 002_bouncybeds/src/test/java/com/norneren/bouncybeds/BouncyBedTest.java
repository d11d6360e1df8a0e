/*
 * Checks the plugin by driving the stub Server: each jump builds a fresh server over a temporary
 * plugins folder, moves a player above the listed blocks and reads the jump-boost amplifier.
 * softLanding instead checks which damage events come back cancelled.
 */
package com.norneren.bouncybeds;

import static org.bukkit.Material.*;
import static org.bukkit.event.entity.EntityDamageEvent.DamageCause.*;
import static org.junit.Assert.*;

import java.nio.file.Files;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.potion.PotionEffect;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class BouncyBedTest {
	@Rule
	public TemporaryFolder plugins = new TemporaryFolder();

	/**
	 * Blocks are listed top down, starting just beneath the player; -1 stands for no effect, which
	 * means no bounce.
	 */
	private int jump(Material... below) throws Exception {
		PotionEffect effect = new Server(plugins.getRoot()).move(below).getPotionEffect();
		return effect == null ? -1 : effect.getAmplifier();
	}

	@Test
	public void bounce() throws Exception {
		assertEquals(3, jump(BED_BLOCK));
		assertEquals(3, jump(SPONGE));
		// A bed over a sponge is expected to give 6, twice the single-block amplifier of 3.
		assertEquals(6, jump(BED_BLOCK, SPONGE));
	}

	@Test
	public void wool() throws Exception {
		assertEquals(-1, jump(WOOL));
		// The stub server reads settings from a folder named by plugin.yml's name, so this folder
		// must match it; the server built next picks the file up.
		Files.write(plugins.newFolder("BouncyBed").toPath().resolve("config.yml"), "WoolBounce: true\nBounceHeight: 5".getBytes());
		assertEquals(5, jump(WOOL));
	}

	@Test
	public void softLanding() throws Exception {
		// One server is shared here, so what one event leaves behind can change the next result.
		Server server = new Server(plugins.getRoot());
		Player player = server.move(SPONGE);
		assertFalse(server.damage(new Entity(), FALL));
		assertFalse(server.damage(server.move(), FALL));
		assertTrue(server.damage(player, FALL));
		// A second fall is expected to go through, so one bounce covers one fall.
		assertFalse(server.damage(player, FALL));
		player = server.move(BED_BLOCK);
		// Non-fall damage is expected not to be cancelled, and a fall after it is not cancelled
		// either.
		assertFalse(server.damage(player, LAVA));
		assertFalse(server.damage(player, FALL));
	}
}
