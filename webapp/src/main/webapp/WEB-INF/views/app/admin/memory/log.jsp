<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<html>
<head><title>Memory logged</title></head>
<body>
<p>The memory snapshot was written to the log. <a href="<c:url value="/app/admin/memory/monitor"/>">Monitor</a></p>
</body>
</html>
