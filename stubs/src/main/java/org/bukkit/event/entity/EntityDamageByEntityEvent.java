// Stand-in for the Spigot 1.8.8 server's EntityDamageByEntityEvent: a player is about to take a hit.
package org.bukkit.event.entity;

import org.bukkit.entity.Player;

public class EntityDamageByEntityEvent extends EntityDamageEvent {

	public EntityDamageByEntityEvent(Player entity) {
		super(entity, DamageCause.ENTITY_ATTACK);
	}

}
