package backend;

/** The backend stand-in's answers for the order screens' calls (see Backend). */
final class OrderRoutes {

    static void register(Backend backend) {
    }
}
