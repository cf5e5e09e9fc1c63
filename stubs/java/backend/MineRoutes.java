package backend;

/** The backend stand-in's answers for the mine screens' calls (see Backend). */
final class MineRoutes {

    static void register(Backend backend) {
    }
}
