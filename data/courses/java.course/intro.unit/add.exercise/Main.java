import java.io.BufferedReader;
import java.io.InputStreamReader;

public class Main {
	public static void main(String[] args) throws Exception {
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		String[] numbers = in.readLine().trim().split("\\s+");
		// print the sum of the two numbers here
	}
}
