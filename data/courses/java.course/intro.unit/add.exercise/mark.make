# Marks a submitted Main.java: each mark is printed as MARK:<mark>:<weight>:<description>:<feedback>
all:
	@if javac Main.java 2>/dev/null; then echo "MARK:100:1:Compiling:Main.java compiles"; else echo "MARK:0:1:Compiling:Main.java does not compile"; fi
	@if [ "`java Main < mark.testdata 2>/dev/null`" = "12" ]; then echo "MARK:100:3:Output:the sum of 5 and 7 is right"; else echo "MARK:0:3:Output:wrong output for 5 and 7"; fi
