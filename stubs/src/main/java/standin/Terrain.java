package standin;

/** The stand-in hosts' plain terrain: stone up to the land height, with a fluid layer from fluidBottom to fluidTop. */
public record Terrain(int landHeight, int fluidBottom, int fluidTop) {

    public boolean fluidAt(int y) {
        return y >= fluidBottom && y <= fluidTop;
    }

    /** The terrain from three numbers on the command line, starting at args[at]. */
    public static Terrain of(String[] args, int at) {
        return new Terrain(Integer.parseInt(args[at]), Integer.parseInt(args[at + 1]), Integer.parseInt(args[at + 2]));
    }
}
