// Stand-in for the mod loader's NetworkHooks, not the loader's code.
package net.minecraftforge.network;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.MenuProvider;

public class NetworkHooks {
    /** Opens the provider's menu on the player's screen, under the provider's title. */
    public static void openScreen(ServerPlayer player, MenuProvider provider, BlockPos pos) {
        // Unlike Forge, this ignores pos.
        player.containerMenu = provider.m_7208_(player.nextContainerCounter(), player.getInventory(), player);
        player.menuTitle = provider.m_5446_();
    }
}
