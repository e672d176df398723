package net.minecraftforge.fml.javafmlmod;

import net.minecraftforge.eventbus.api.IEventBus;

/** Stand-in for FML's FMLJavaModLoadingContext: the mod bus of the one mod that the host loads. */
public class FMLJavaModLoadingContext {
    private static final FMLJavaModLoadingContext CONTEXT = new FMLJavaModLoadingContext();

    private final IEventBus modEventBus = new IEventBus();

    public static FMLJavaModLoadingContext get() {
        return CONTEXT;
    }

    public IEventBus getModEventBus() {
        return modEventBus;
    }
}
