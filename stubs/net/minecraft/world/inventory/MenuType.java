// Stand-in for the game's MenuType, not the game's code.
package net.minecraft.world.inventory;

public class MenuType<T extends AbstractContainerMenu> {
    /** The one-row chest menu. */
    public static final MenuType<ChestMenu> f_39957_ = new MenuType<>();
}
