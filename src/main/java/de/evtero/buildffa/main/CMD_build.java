/*
 * Toggles the sender between a build mode and the arena game. Entering adds the player to
 * plugin.Build, empties the inventory and switches to creative. Leaving removes them, teleports
 * them to the arena point saved in main.loc and hands out the fighting kit, whose item names come
 * from main.kbi. The sandstone and blaze rod in that kit are the items the block place and blaze
 * rod listeners react to. Membership in plugin.Build is what those listeners check before letting
 * a player break or place freely.
 */
package de.evtero.buildffa.main;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class CMD_build implements CommandExecutor
{
	private main plugin;
	
	public CMD_build (main plugin)
	{
		this.plugin = plugin;
	}
	/**
	 * Console senders get the NoPlayer error and players without buildffa.build get the
	 * NoPermissions error. Any argument makes the command do nothing. True is returned in every
	 * case, so no usage text is shown.
	 */
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args)
	{	
		if (sender instanceof Player)
		{
			Player p = (Player)sender;
			if(p.hasPermission("buildffa.build"))
			{
				if(args.length == 0)
				{
					// Membership decides the direction: a player already in the set leaves build
					// mode, and anyone else enters it.
					if(plugin.Build.contains(p))
					{
						plugin.Build.remove(p);
						String Leave = plugin.getConfig().getString("Messages.LeaveBuildMode");
						// The prefix is joined directly to the message with no space, unlike in
						// the setup commands.
						p.sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.Prefix + Leave));
						// The inventory is emptied before the kit is set, so nothing taken from
						// creative mode is kept.
						p.getInventory().clear();
						// The arena point is read from the six Arena keys written by setarena.
						double X = main.loc.getDouble("Arena.X");
						double Y = main.loc.getDouble("Arena.Y");
						double Z = main.loc.getDouble("Arena.Z");
						float Yaw = (float) main.loc.getDouble("Arena.Yaw");
						float Pitch = (float) main.loc.getDouble("Arena.Pitch");
						World world = Bukkit.getWorld(main.loc.getString("Arena.World"));
						Location loc = new Location(world, X, Y, Z, Yaw, Pitch);
						p.teleport(loc);
						
						String KnockBackDisplayName = main.kbi.getString("KnockBackStick.DisplayName");
						String BlockDisplayName = main.kbi.getString("Block.DisplayName");
						String SwordDisplayName = main.kbi.getString("Sword.DisplayName");
						String RodDisplayName = main.kbi.getString("Rod.DisplayName");
						String SaveDisplayName = main.kbi.getString("Save.DisplayName");
						String ArmorDisplayName = main.kbi.getString("Armor.DisplayName");
						
						ItemStack KnockBackStick = new ItemStack(Material.STICK);
						// An unsafe enchantment is needed because knockback is not normally
						// allowed on a stick; level 2 is applied as given.
						KnockBackStick.addUnsafeEnchantment(Enchantment.KNOCKBACK, 2);
						ItemMeta KnockBackStickMeta = KnockBackStick.getItemMeta();
						KnockBackStickMeta.setDisplayName(ChatColor.translateAlternateColorCodes('&', KnockBackDisplayName));
						KnockBackStick.setItemMeta(KnockBackStickMeta);
						
						ItemStack Sword = new ItemStack(Material.STONE_SWORD);
						Sword.addUnsafeEnchantment(Enchantment.DURABILITY, 1);
						ItemMeta SwordMeta = Sword.getItemMeta();
						SwordMeta.setDisplayName(ChatColor.translateAlternateColorCodes('&', SwordDisplayName));
						Sword.setItemMeta(SwordMeta);
						
						ItemStack Rod = new ItemStack(Material.FISHING_ROD);
						ItemMeta RodMeta = Rod.getItemMeta();
						RodMeta.setDisplayName(ChatColor.translateAlternateColorCodes('&', RodDisplayName));
						Rod.setItemMeta(RodMeta);
						
						ItemStack Block = new ItemStack(Material.SANDSTONE, 32);
						ItemMeta BlockMeta = Block.getItemMeta();
						BlockMeta.setDisplayName(ChatColor.translateAlternateColorCodes('&', BlockDisplayName));
						Block.setItemMeta(BlockMeta);
						
						ItemStack Save = new ItemStack(Material.BLAZE_ROD);
						ItemMeta SaveMeta = Save.getItemMeta();
						SaveMeta.setDisplayName(ChatColor.translateAlternateColorCodes('&', SaveDisplayName));
						Save.setItemMeta(SaveMeta);
						
						// Slots 0 to 8 are the hotbar, so slots 3 and 5 to 7 stay empty.
						p.getInventory().setItem(0, KnockBackStick);
						p.getInventory().setItem(1, Sword);
						p.getInventory().setItem(2, Rod);
						p.getInventory().setItem(4, Block);
						p.getInventory().setItem(8, Save);
						
						ItemStack Helmet = new ItemStack(Material.CHAINMAIL_HELMET);
						ItemMeta HelmetMeta = Helmet.getItemMeta();
						HelmetMeta.setDisplayName(ChatColor.translateAlternateColorCodes('&', ArmorDisplayName));
						Helmet.setItemMeta(HelmetMeta);
						
						ItemStack Chestplate = new ItemStack(Material.CHAINMAIL_CHESTPLATE);
						ItemMeta ChestplateMeta = Chestplate.getItemMeta();
						ChestplateMeta.setDisplayName(ChatColor.translateAlternateColorCodes('&', ArmorDisplayName));
						Chestplate.setItemMeta(ChestplateMeta);
						
						ItemStack Leggings = new ItemStack(Material.CHAINMAIL_LEGGINGS);
						ItemMeta LeggingsMeta = Leggings.getItemMeta();
						LeggingsMeta.setDisplayName(ChatColor.translateAlternateColorCodes('&', ArmorDisplayName));
						Leggings.setItemMeta(LeggingsMeta);
						
						ItemStack Boots = new ItemStack(Material.CHAINMAIL_BOOTS);
						ItemMeta BootsMeta = Boots.getItemMeta();
						BootsMeta.setDisplayName(ChatColor.translateAlternateColorCodes('&', ArmorDisplayName));
						Boots.setItemMeta(BootsMeta);
						
						p.getInventory().setHelmet(Helmet);
						p.getInventory().setChestplate(Chestplate);
						p.getInventory().setLeggings(Leggings);
						p.getInventory().setBoots(Boots);
						
						// Survival is set last, after the teleport and the kit, which ends the
						// creative mode set on entry.
						p.setGameMode(GameMode.SURVIVAL);
					}
					else
					{
						// The player is added first, so the block listeners treat them as a
						// builder right away.
						plugin.Build.add(p);
						p.getInventory().clear();
						p.setGameMode(GameMode.CREATIVE);
						String Join = plugin.getConfig().getString("Messages.JoinBuildMode");
						p.sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.Prefix + Join));
					}
				}
			}
			else
			{
				String NoPermissions = plugin.getConfig().getString("Errors.NoPermissions");
				p.sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.Prefix + NoPermissions));
			}
		}
		else
		{
			String NoPlayer = plugin.getConfig().getString("Errors.NoPlayer");
			sender.sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.Prefix + NoPlayer));
		}
		return true;
	}
}
