// Stand-in for Forge's DeferredRegister: fills its registry and RegistryObjects on the registry's RegisterEvent.
package net.minecraftforge.registries;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Supplier;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public class DeferredRegister<T> {
    private final ForgeRegistry<T> registry;
    private final String modid;
    private final Map<RegistryObject<? extends T>, Supplier<? extends T>> entries = new LinkedHashMap<>();

    private DeferredRegister(ForgeRegistry<T> registry, String modid) {
        this.registry = registry;
        this.modid = modid;
    }

    public static <T> DeferredRegister<T> create(ForgeRegistry<T> registry, String modid) {
        return new DeferredRegister<>(registry, modid);
    }

    /**
     * Takes repeated names and late calls; Forge's DeferredRegister throws on a duplicate name or
     * registering after the event.
     */
    public <I extends T> RegistryObject<I> register(String name, Supplier<? extends I> supplier) {
        RegistryObject<I> object = new RegistryObject<>(modid + ":" + name);
        entries.put(object, supplier);
        return object;
    }

    public void register(IEventBus bus) {
        bus.register(this);
    }

    @SubscribeEvent
    public void handleEvent(RegisterEvent event) {
        if (event.getForgeRegistry() == registry) {
            entries.forEach((object, supplier) -> fill(object, supplier.get()));
        }
    }

    @SuppressWarnings("unchecked")
    private <I extends T> void fill(RegistryObject<I> object, T value) {
        object.value = (I) value;
        registry.register(new ResourceLocation(object.name), value);
    }
}
