package backend;

/** The backend stand-in's answers for the start screens' calls (see Backend). */
final class StartRoutes {

    static void register(Backend backend) {
    }
}
