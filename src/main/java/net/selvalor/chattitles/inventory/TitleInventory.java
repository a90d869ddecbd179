/*
 * Builds a paginated chest menu listing registered chat titles for one player, showing either the
 * main set or the "-hidden" set. The constructor fills the top and bottom rows with gray panes. It
 * then places the info book, the page arrows, the title items, the remove-title button and the
 * main/hidden toggle over them. Clicking a title item equips it; holders of titles.* can instead
 * take a voucher for it or delete it from the register. The onCooldown flag is shared by the equip
 * and remove clicks of one menu, so either action blocks both for 15 ticks.
 */
package net.selvalor.chattitles.inventory;

import dev.triumphteam.gui.guis.GuiItem;
import dev.triumphteam.gui.guis.PaginatedGui;

import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import net.selvalor.chattitles.ChatTitlesAPI;
import net.selvalor.chattitles.ChatTitlesPlugin;
import net.selvalor.chattitles.data.Title;
import net.selvalor.crankedutils.utils.CC;
import net.selvalor.crankedutils.utils.items.ItemBuilder;

import org.bukkit.DyeColor;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.ClickType;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class TitleInventory {
    private final ChatTitlesPlugin plugin = ChatTitlesPlugin.getInstance();
    /**
     * Volatile because a scheduler task clears it; each menu instance has its own flag, so a
     * freshly opened menu starts with no cooldown.
     */
    private volatile boolean onCooldown = false;
    private final PaginatedGui ui = new PaginatedGui(6, 36, "Cranked Titles");

    public PaginatedGui getUI() {
        return ui;
    }

    /**
     * Delegates to the full constructor for the main titles, passing the literal "NOSEARCH" as the
     * search text.
     */
    public TitleInventory(Player player) {
        this(player, false, "NOSEARCH");
    }

    public TitleInventory(Player player, boolean hidden) {
        this(player, hidden, "NOSEARCH");
    }

    public TitleInventory(Player player, boolean hidden, String searched) {
        // Cancels every click by default so no item can be taken out of the menu; the arrow
        // handlers also cancel their own events.
        ui.setDefaultClickAction(event -> {
            event.setCancelled(true);
        });
        // Fillers go in first, so the later setItem and updateItem calls on rows 1 and 6 replace
        // the panes in those slots.
        ui.getFiller().fillBottom(new GuiItem(createFillerItem()));
        ui.getFiller().fillTop(new GuiItem(createFillerItem()));
        ItemStack prevPage = new ItemBuilder(Material.ARROW, "&c<- Previous Page",
                "&7Right-Click&7 to go to the previous page."
        ).colorize().build();
        ItemStack nextPage = new ItemBuilder(Material.ARROW, "&aNext Page ->",
                "&7Right-Click&7 to go to the next page."
        ).colorize().build();
        ItemStack info = new ItemBuilder(Material.BOOK_AND_QUILL, "&bCranked Titles Info").colorize().build();
        ui.setItem(1, 5, new GuiItem(info));
        ui.setItem(6, 1, new GuiItem(prevPage, event -> {
            ui.previous();
            event.setCancelled(true);
        }));
        ui.setItem(6, 9, new GuiItem(nextPage, event -> {
            ui.next();
            event.setCancelled(true);
        }));
        // Title items are added after the fixed slots are set, so addItem places them only in the
        // remaining page slots.
        addRegisteredTitles(player, hidden, searched);
        addRemoveTitleItem(player);
        addChangeTitlesTypeButton(player, hidden);
    }

    /**
     * The toggle sits at row 1, column 9, as sugar in the hidden view and redstone in the main
     * view; a click closes the inventory and opens a new menu with the flag flipped and no search
     * text.
     */
    private void addChangeTitlesTypeButton(Player player, boolean hidden) {
        ItemBuilder itemBuilder = hidden ? new ItemBuilder(Material.SUGAR) : new ItemBuilder(Material.REDSTONE);
        String name = hidden ? "&b&lConvert to main titles" : "&c&lConvert to hidden titles";
        List<String> lore = hidden ?
                Arrays.asList("&7Click this button to convert the GUI", "&7to show the main titles that are", "&7available to everyone on the server")
                :
                Arrays.asList("&7Click this button to convert this GUI", "&7to show the hidden titles that", "&7you currently have access to");
        itemBuilder.setName(name).setLore(lore);
        ui.updateItem(1, 9, new GuiItem(itemBuilder.colorize().build(), event -> {
            player.closeInventory();
            TitleInventory titleInventory = new TitleInventory(player, !hidden);
            titleInventory.getUI().open(player);
        }));
    }

    private void addRegisteredTitles(Player player, boolean hidden, String lookingFor) {
        // A title counts as hidden only if its id ends in "-hidden", as registerHidden gives it.
        List<String> titleIds = hidden ?
                plugin.getTitleRegister().getTitles().keySet().stream().filter(key -> key.endsWith("-hidden")).collect(Collectors.toList())
                :
                plugin.getTitleRegister().getTitles().keySet().stream().filter(key -> !key.endsWith("-hidden")).collect(Collectors.toList());

        // Ids containing the search text are moved to the front: for ids "vip", "mvp" and
        // "vip-gold" with search "vip", searchedFor becomes [vip, vip-gold], titleIds keeps [mvp],
        // and after addAll the display order is vip, vip-gold, mvp.
        List<String> searchedFor = titleIds.stream()
                .filter(string -> string.contains(lookingFor))
                .collect(Collectors.toList());

        // removing it from the normal list
        titleIds.removeIf(string -> string.contains(lookingFor));

        // This shows only when the filtered view has no ids at all; the return exits just this
        // method, so the constructor still adds the remove and toggle buttons.
        if (titleIds.isEmpty() && searchedFor.isEmpty()) {
            ItemBuilder itemBuilder = new ItemBuilder(Material.BARRIER, "&cNo titles",
                  "&7There are no titles to display", "&7in this sub category"
            );
            ui.setItem(3, 5, new GuiItem(itemBuilder.colorize().build()));
            return;
        }

        searchedFor.addAll(titleIds);
        searchedFor.forEach((id) -> {
            // Ids that fail isTitle are left out of the menu and reported with a console line.
            if (!plugin.getTitleRegister().isTitle(id)) {
                System.out.println("[ChatTitles] " + id + " is not a valid title");
                return;
            }
            Title title = plugin.getTitleRegister().getTitle(id);
            // The hidden view leaves out locked titles, while the main view shows them as data-14
            // panes without glow; unlocked titles use data 5 and glow.
            if (!ChatTitlesAPI.playerHasTitleUnlocked(player, id) && hidden) return;
            short data = ChatTitlesAPI.playerHasTitleUnlocked(player, id) ? (short) 5 : (short) 14;
            ItemBuilder itemBuilder = new ItemBuilder(Material.STAINED_GLASS_PANE, 1, data, "&b&lTITLE \"&f" + title.getFancyName() + "&b&l\"");
            itemBuilder.setLore("&7Click this item to equip this", "&7title on cranked. You can", "&7equip another title whenever", "&7you want to.");

            // The extra lore describes the right-click and shift-right-click actions handled below
            // and shows the raw id.
            if (player.hasPermission("titles.*")) {
                itemBuilder.addLoreLine("");
                itemBuilder.addLoreLine("&7Right click to receive title voucher");
                itemBuilder.addLoreLine("&7Shift-Right click to delete title");
                itemBuilder.addLoreLine("");
                itemBuilder.addLoreLine("&7Tag ID: " + id);
            }

            if (ChatTitlesAPI.playerHasTitleUnlocked(player, id)) {
                itemBuilder.setGlowing();
            }

            ui.addItem(new GuiItem(itemBuilder.colorize().build(), event -> {
                // The admin checks run first, so an admin's right or shift-right click never
                // equips the title.
                if (player.hasPermission("titles.*") && event.getClick() == ClickType.RIGHT) {
                    player.getInventory().addItem(ChatTitlesAPI.buildVoucher(id));
                    player.sendMessage(CC.translate("&aSuccessfully received voucher for title: " + title.getFancyName()));
                    return;
                } else if (player.hasPermission("titles.*") && event.getClick() == ClickType.SHIFT_RIGHT) {
                    // Removes the id straight from the register's map, then rebuilds the menu with
                    // the same hidden flag so the deleted item disappears; the search text is not
                    // carried over.
                    plugin.getTitleRegister().getTitles().remove(id);
                    player.sendMessage(CC.translate("&aSuccessfully deleted title named: " + id));
                    player.closeInventory();
                    TitleInventory titleInventory = new TitleInventory(player, hidden);
                    titleInventory.getUI().open(player);
                    return;
                }

                // Plain clicks equip only unlocked titles, and the cooldown blocks a repeat equip
                // for 15 ticks.
                if (!ChatTitlesAPI.playerHasTitleUnlocked(player, id) || onCooldown) return;
                onCooldown = true;
                plugin.getServer().getScheduler().runTaskLaterAsynchronously(plugin, () -> onCooldown = false, 15L);
                ChatTitlesAPI.setPlayerTitleEquipped(player, title);
                // Rebuilds the remove button so its Equipped line shows the new title.
                addRemoveTitleItem(player);
                player.sendMessage(CC.translate("&aEquipped title: " + title.getFancyName()));
            }));
        });
    }

    private ItemStack createFillerItem() {
        ItemStack item = new ItemStack(Material.STAINED_GLASS_PANE, 1, DyeColor.GRAY.getData());
        ItemMeta meta = item.getItemMeta();
        meta.setDisplayName(CC.translate(""));
        item.setItemMeta(meta);
        return item;
    }

    /**
     * The remove button sits at row 6, column 5, and its lore reads the equipped title when it is
     * built, so it must be rebuilt after every equip or removal.
     */
    private void addRemoveTitleItem(Player player) {
        ItemStack itemStack = new ItemBuilder(Material.BARRIER, "&cRemove current title",
                "&7Click this item to remove your",
                "&7currently equipped title.",
                ""
        ).addLoreLine("&fEquipped: " + ChatTitlesAPI.getEquippedTitle(player)).colorize().build();

        ui.updateItem(6, 5, new GuiItem(itemStack, event -> {
            // Does nothing when no title is equipped or the menu is on cooldown; otherwise it
            // clears the title by passing null and refreshes its own lore.
            if (!ChatTitlesAPI.playerHasTitleEquipped(player) || onCooldown) return;
            ChatTitlesAPI.setPlayerTitleEquipped(player, null);
            addRemoveTitleItem(player);
            onCooldown = true;
            plugin.getServer().getScheduler().runTaskLater(plugin, () -> onCooldown = false, 15L);
        }));
    }
}
