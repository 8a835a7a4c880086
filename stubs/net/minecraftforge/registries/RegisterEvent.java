// Stand-in for the mod loader's RegisterEvent, not the loader's code.
package net.minecraftforge.registries;

/** Posted once for each registry, when its entries are to be made. */
public record RegisterEvent(IForgeRegistry<?> registry) {
}
