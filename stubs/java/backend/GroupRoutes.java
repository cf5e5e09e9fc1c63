package backend;

/** The backend stand-in's answers for the group screens' calls (see Backend). */
final class GroupRoutes {

    static void register(Backend backend) {
    }
}
