package net.minecraftforge.fml.event.lifecycle;

import java.util.ArrayList;
import java.util.List;

import net.minecraftforge.eventbus.api.Event;

/** Stand-in for FML's FMLCommonSetupEvent: keeps the work it is given until the host runs it. */
public class FMLCommonSetupEvent extends Event {
    private final List<Runnable> work = new ArrayList<>();

    public void enqueueWork(Runnable work) {
        this.work.add(work);
    }

    /** The host's part: runs the queued work, in order. */
    public void runWork() {
        work.forEach(Runnable::run);
    }
}
