package standin;

import java.util.Arrays;
import java.util.List;

/** The stand-in hosts' box of blocks, from its min corner to its max corner, both inclusive. */
public class Box {
    protected final int[] min;
    protected final int[] max;

    public Box(int[] min, int[] max) {
        this.min = min;
        this.max = max;
    }

    public void move(int x, int y, int z) {
        int[] by = {x, y, z};
        for (int axis = 0; axis < 3; axis++) {
            min[axis] += by[axis];
            max[axis] += by[axis];
        }
    }

    protected int center(int axis) {
        return min[axis] + (max[axis] - min[axis] + 1) / 2;
    }

    /** The min and max corners of the box that holds all the given boxes. */
    public static int[][] span(List<? extends Box> boxes) {
        int[] min = boxes.get(0).min.clone();
        int[] max = boxes.get(0).max.clone();
        for (Box box : boxes) {
            for (int axis = 0; axis < 3; axis++) {
                min[axis] = Math.min(min[axis], box.min[axis]);
                max[axis] = Math.max(max[axis], box.max[axis]);
            }
        }
        return new int[][]{min, max};
    }

    @Override
    public String toString() {
        return Arrays.toString(min) + ".." + Arrays.toString(max);
    }
}
